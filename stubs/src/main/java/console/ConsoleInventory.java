/* Part of the console that stands in for a Minecraft server: a chest or player inventory. */
package console;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConsoleInventory implements Inventory {
    private final ItemStack[] slots;
    private final String title;

    public ConsoleInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the given stack object itself, so later changes to it show in the slot; Bukkit's
        // inventory stores a copy.
        slots[index] = item;
    }

    /** Tops up matching stacks first, then fills empty slots, each up to the material's max stack. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        // Caps stacks at the item's max stack size only; Bukkit also applies the inventory's own
        // maximum.
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            int amount = item.getAmount();
            for (int pass = 0; pass < 2 && amount > 0; pass++) {
                for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                    if (pass == 0 ? item.isSimilar(slots[slot]) : slots[slot] == null) {
                        if (slots[slot] == null) {
                            slots[slot] = copyOf(item, 0);
                        }
                        int moved = Math.min(amount, item.getMaxStackSize() - slots[slot].getAmount());
                        slots[slot].setAmount(slots[slot].getAmount() + moved);
                        amount -= moved;
                    }
                }
            }
            if (amount > 0) {
                left.put(i, copyOf(item, amount));
            }
        }
        return left;
    }

    private static ItemStack copyOf(ItemStack item, int amount) {
        ItemStack copy = new ItemStack(item.getType(), amount);
        copy.setItemMeta(item.getItemMeta());
        return copy;
    }

    @Override
    public ItemStack[] getStorageContents() {
        return slots.clone();
    }

    @Override
    public void clear() {
        Arrays.fill(slots, null);
    }
}
