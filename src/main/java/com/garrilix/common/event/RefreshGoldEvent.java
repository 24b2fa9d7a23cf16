package com.garrilix.common.event;

/** Asks the pages that show the gold balance to load it again. */
public class RefreshGoldEvent {
}
