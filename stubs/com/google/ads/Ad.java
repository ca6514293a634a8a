// Stand-in for the legacy AdMob SDK, which no registry serves: an ad.
package com.google.ads;

public interface Ad {
}
