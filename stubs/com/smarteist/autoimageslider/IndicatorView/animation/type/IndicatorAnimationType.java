// Stand-in for autoimageslider's IndicatorAnimationType (not served by the registries).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Holds only WORM of the library's animation types.
 */
public enum IndicatorAnimationType { WORM }
