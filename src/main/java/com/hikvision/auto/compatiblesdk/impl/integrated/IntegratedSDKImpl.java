/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.hikvision.auto.compatiblesdk.impl.integrated;

public class IntegratedSDKImpl {
}
