/*
 * Declares an empty package-private class with no members.
 */
package android.media.ViviTV.inject.component;

class DaggerUserComponent$1 {}
