// Stand-in for Google's Places SDK, which is not served: only the members the app calls.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN }
