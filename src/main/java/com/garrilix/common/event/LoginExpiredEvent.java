package com.garrilix.common.event;

/** Posted when the server answers that the user's login has expired (status 80001). */
public class LoginExpiredEvent {
}
