/*
 * Declares an empty subclass of com.landelor.GCMIntentService in this app package, inheriting all
 * of its behavior.
 */
package com.beldatro.spanish;

public class GCMIntentService extends com.landelor.GCMIntentService {

}
