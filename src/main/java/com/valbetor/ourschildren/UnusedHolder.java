/*
 * Declares an empty final class with no fields or methods.
 */
package com.valbetor.ourschildren;

public final class UnusedHolder {
}
