// Stand-in for autoimageslider's SliderAnimations (not served by the registries).
package com.smarteist.autoimageslider;

/**
 * Holds only SIMPLETRANSFORMATION of the library's transformations.
 */
public enum SliderAnimations { SIMPLETRANSFORMATION }
