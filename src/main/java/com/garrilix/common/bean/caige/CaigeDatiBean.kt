package com.garrilix.common.bean.caige

/**
 * The server's grading of one answer (nothing of it is read).
 */
class CaigeDatiBean
