package app.analytics;

import android.location.Location;

/**
 * Holds a location with personalized-ads and limited-ad-tracking flags; only the location is
 * final.
 */
public final class LocationData {
   public boolean limitedAdTracking;
   public final Location location;
   public boolean personalizedAds;

   public LocationData(boolean personalizedAds, boolean limitedAdTracking, Location location) {
      this.personalizedAds = personalizedAds;
      this.limitedAdTracking = limitedAdTracking;
      this.location = location;
   }
}
