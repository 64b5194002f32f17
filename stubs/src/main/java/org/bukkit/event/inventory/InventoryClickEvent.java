/* Stand-in for the Bukkit API (Spigot 1.20.4): only the members that DonutShop and the console use. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A click, plain or with shift held, on raw slot rawSlot of a view: the top inventory's slots first, then the player's own. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private final boolean shiftClick;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot, boolean shiftClick) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.shiftClick = shiftClick;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getClickedInventory() {
        return view.getInventory(rawSlot);
    }

    public int getSlot() {
        return view.convertSlot(rawSlot);
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
