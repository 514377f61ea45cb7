/*
 * An empty final class in the UI package; it declares no fields or methods.
 */
package com.dorsavio.ui;

public final class Tabs_Fragment$$ExternalSyntheticBackport0 {}
