/*
 * Main screen that reuses MainActivity as is, adding nothing.
 */
package com.landelor.fluid;

import com.landelor.MainActivity;

public class FluidMainActivity extends MainActivity {
}
