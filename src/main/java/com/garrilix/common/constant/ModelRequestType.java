/*
 * Four named kinds of model request; the constants carry no fields or behavior.
 */
package com.garrilix.common.constant;

import kotlin.Metadata;

@Metadata
public enum ModelRequestType {
    NEW_YI_DUN_VERIFY_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    NEW_USER_AUTH_MODEL,
    NEW_TI_XIAN_MODEL
}
