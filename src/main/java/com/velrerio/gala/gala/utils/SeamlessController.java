package com.velrerio.gala.gala.utils;

/**
 * Only the type of an unused VideoFragment field.
 */
public class SeamlessController {
}
