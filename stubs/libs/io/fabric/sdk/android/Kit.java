// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served; crash reporting is a host service): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
