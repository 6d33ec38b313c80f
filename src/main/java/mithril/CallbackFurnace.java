/*
 * Two callbacks, each taking a world and an x, y, z position, plus a burning or hasStuff flag.
 */
package mithril;

import unnamed.yc;
import unnamed.abw;

public interface CallbackFurnace {
    void updateFurnace(boolean isBurning, abw world, int x, int y, int z);

    void onInventoryChanged(boolean hasStuff, yc inventory, abw world, int x, int y, int z);
}
