package com.garrilix.common.bean

/**
 * The server's answer to a YiDun one-click phone check (token and access code).
 */
class YIDunAuthBean {
    class Result
}
