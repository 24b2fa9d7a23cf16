package com.garrilix.ad.msdk.presenter

/**
 * The small feed ad's presenter; RewardAdManager keeps a slot for it but nothing shows one yet.
 */
class FeedAdSmallPresenter
