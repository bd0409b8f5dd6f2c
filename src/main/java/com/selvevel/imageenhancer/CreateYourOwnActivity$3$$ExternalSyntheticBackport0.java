/*
 * Declares an empty final class with no members or behavior.
 */
package com.selvevel.imageenhancer;

public final class CreateYourOwnActivity$3$$ExternalSyntheticBackport0 {
}
