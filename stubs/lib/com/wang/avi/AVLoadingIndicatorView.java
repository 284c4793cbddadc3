/*
 * Stand-in for the AVLoadingIndicatorView library's loading spinner, which no registry here
 * serves. The app only declares fields of this type and never creates or calls one.
 */
package com.wang.avi;

/**
 * Not a View here, unlike the library's spinner, which is one.
 */
public class AVLoadingIndicatorView {
}
