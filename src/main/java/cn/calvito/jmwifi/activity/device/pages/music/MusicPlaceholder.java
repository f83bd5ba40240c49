/*
 * An empty package-private class with no fields or methods.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

class MusicPlaceholder {
}
