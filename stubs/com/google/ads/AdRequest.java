// Stand-in for the ad service's AdRequest: not the real SDK; a request carries nothing here.
package com.google.ads;

/**
 * Has no members, unlike the SDK's AdRequest, which carries options such as test devices and
 * keywords.
 */
public class AdRequest {
}
