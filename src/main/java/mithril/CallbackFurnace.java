package mithril;

import unnamed.Inventory;
import unnamed.World;

/**
 * Notified when a furnace's burning state updates or its inventory changes.
 */
public interface CallbackFurnace {
    void updateFurnace(boolean isBurning, World world, int i, int j, int k);

    void onInventoryChanged(boolean hasStuff, Inventory inventory, World world, int i, int j, int k);
}
