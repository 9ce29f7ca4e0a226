/*
 * Declares an empty final class h that has no members of its own.
 */
package com.fasterxml.jackson.databind.annotation;

public final class h {
}
