package com.zhy.toolsutils.adapter;

/**
 * Declared as a field type only.
 */
public class FragmentTabAdapter {
}
