package com.brivalio.v.show.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The new user's login screen (WeChat or Alipay) before the reward home.
 */
class LoginActivity : AppCompatActivity()
