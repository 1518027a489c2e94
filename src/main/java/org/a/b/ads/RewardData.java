/*
 * Marker type with no members; AdManager passes RewardInfo instances through it.
 */
package org.a.b.ads;

public interface RewardData
{

}
