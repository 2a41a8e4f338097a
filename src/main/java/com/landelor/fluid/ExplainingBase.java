package com.landelor.fluid;

/**
 * Base of the screens that explain something before the app proper starts (PreSignInActivity): like
 * the other plain screens they show no actions, drawers or tips and do no logging or scoring. The
 * subclass fills the content in buildContent and handles back in handleBackNavigation.
 */
public abstract class ExplainingBase extends NoActionFluidActivity {
}
