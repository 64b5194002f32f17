/*
 * Runs the plugin end to end on the console server: before each test a new server prints into a
 * buffer, loads the plugin into a fresh temporary folder and joins Steve. Tests type commands and
 * click raw slots, then check the open screen, inventories, balances and printed text, with §
 * codes stripped before most comparisons.
 */
package org.prideza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import console.ConsolePlayer;
import console.ConsoleServer;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.prideza.donutshop.utils.TextFormatter;

/** Drives the plugin as the console does: loaded from plugin.yml, a player joins, types and clicks. */
class DonutShopTest {
    private static final String END = "ѕʜᴏᴘ - ᴇɴᴅ";

    /**
     * JUnit gives each test a new folder, so every test starts with no saved config.
     */
    @TempDir
    File plugins;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ConsoleServer server;
    private DonutShop plugin;
    private ConsolePlayer steve;

    @BeforeEach
    void start() {
        server = new ConsoleServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        plugin = (DonutShop) server.load(plugins);
        steve = server.join("Steve");
    }

    /**
     * True when the listener cancelled the click, that is, blocked the item from moving.
     */
    private boolean click(int rawSlot) {
        return server.click(steve, rawSlot, false).isCancelled();
    }

    /** A shift-click in the player's own inventory would move the item into the open menu unless cancelled. */
    private boolean shiftClick(int rawSlot) {
        return server.click(steve, rawSlot, true).isCancelled();
    }

    private Inventory screen() {
        return steve.getOpenInventory().getTopInventory();
    }

    private String title() {
        return steve.getOpenInventory().getTitle();
    }

    /**
     * Drops § and the character after it, so §a or a whole §x§R§R§G§G§B§B hex colour vanishes:
     * "§aBuy" gives "Buy".
     */
    private String plain(String text) {
        return text.replaceAll("§.", "");
    }

    /**
     * An empty slot or an item without lore throws here.
     */
    private String lore(int slot) {
        return plain(screen().getItem(slot).getItemMeta().getLore().get(0));
    }

    private String printed() {
        return output.toString(StandardCharsets.UTF_8);
    }

    /** Opens the End page's ender pearl (max stack 16, $35 each). */
    private void pickEnderPearl() {
        server.dispatch(steve, "/shop");
        click(11);
        click(10);
    }

    @Test
    void startSavesDefaultConfigAndTakesVaultEconomy() {
        assertTrue(new File(plugins, "DonutShop/config.yml").isFile());
        assertSame(server.getEconomy(), plugin.getEconomy());
    }

    @Test
    void joinAssignsOneIpPerPlayer() {
        // Steve already joined in start(), so the lines read Steve, Steve, Alex: his second join
        // repeats his first address and Alex gets another.
        server.join("Steve");
        server.join("Alex");
        Matcher ips = Pattern.compile("\\[DonutShop] Player (\\w+) assigned IP: (\\d+\\.\\d+\\.\\d+\\.\\d+)")
                .matcher(plain(printed()));
        assertTrue(ips.find());
        String first = ips.group(2);
        assertTrue(ips.find());
        assertEquals("Steve", ips.group(1));
        assertEquals(first, ips.group(2));
        assertTrue(ips.find());
        assertEquals("Alex", ips.group(1));
        assertNotEquals(first, ips.group(2));
    }

    @Test
    void shopOpensMainMenuForPlayersOnly() {
        server.dispatch(steve, "/shop");
        assertEquals("ѕʜᴏᴘ", title());
        Material[] buttons = {Material.END_STONE, Material.NETHERRACK, Material.TOTEM_OF_UNDYING,
            Material.COOKED_BEEF, Material.AMETHYST_SHARD};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(buttons[i], screen().getItem(11 + i).getType());
        }
        assertEquals("ꜱʜᴀʀᴅ", plain(screen().getItem(15).getItemMeta().getDisplayName()));

        // The server itself is the console sender, not a Player, so the command is refused.
        server.dispatch(server, "/shop");
        assertTrue(printed().contains("Only players can use this command."));
    }

    @Test
    void browseOpensEachCategoryAndGoesBack() {
        String[] pages = {END, "ѕʜᴏᴘ - ɴᴇᴛʜᴇʀ", "ѕʜᴏᴘ - ɢᴇᴀʀ", "ѕʜᴏᴘ - ꜰᴏᴏᴅ", "ѕʜᴏᴘ - ꜱʜᴀʀᴅ"};
        for (int i = 0; i < pages.length; i++) {
            server.dispatch(steve, "/shop");
            assertTrue(click(11 + i));
            assertEquals(pages[i], title());
        }
        assertEquals("Buy Price: $500", lore(2));
        click(18);
        assertEquals("ѕʜᴏᴘ", title());
        // Raw slot 32 is past the 27 menu slots, so it is slot 5 of Steve's own inventory: a plain
        // click passes, a shift-click is blocked, and -999, outside the window, passes.
        assertFalse(click(27 + 5));
        assertTrue(shiftClick(27 + 5));
        assertFalse(click(-999));
    }

    @Test
    void pickingAnItemOpensItsBuyScreen() {
        pickEnderPearl();
        assertEquals("ʙᴜʏɪɴɢ ᴇɴᴅᴇʀ ᴘᴇᴀʀʟ", title());
        assertEquals(1, screen().getItem(13).getAmount());
        assertEquals("Buy Price: $35", lore(13));
        assertTrue(shiftClick(27 + 5));

        // Cancel (slot 21) returns to the End page, whose slot-11 item opens at 16 for $80.
        click(21);
        click(11);
        assertEquals(16, screen().getItem(13).getAmount());
        assertEquals("Buy Price: $80", lore(13));
    }

    @Test
    void quantityButtonsClampAndShowOnlyWhatApplies() {
        pickEnderPearl();
        // At amount 1 slots 9 and 11 are empty, and a click on 11 keeps the amount at 1.
        assertNull(screen().getItem(9));
        assertNull(screen().getItem(11));
        click(11);
        assertEquals(1, screen().getItem(13).getAmount());

        // Slot 16 adds 10: 1 becomes 11, priced 11 × 35 = 385; with only 5 left to the stack of 16
        // the button hides, yet one more click still clamps the amount at 16.
        click(16);
        assertEquals(11, screen().getItem(13).getAmount());
        assertEquals("Buy Price: $385", lore(13));
        assertNull(screen().getItem(16));
        click(16);
        assertEquals(16, screen().getItem(13).getAmount());
        for (int slot : new int[] {15, 16, 17}) {
            assertNull(screen().getItem(slot));
        }
        // Slot 10 subtracts 10 (16 to 6) and slot 9 brings 6 down to 1.
        click(10);
        assertEquals(6, screen().getItem(13).getAmount());
        click(9);
        assertEquals(1, screen().getItem(13).getAmount());

        click(21);
        click(17);
        assertEquals("ʙᴜʏɪɴɢ ꜱʜᴜʟᴋᴇʀ ʙᴏx", title());
        // A shulker box stacks to 1, so slot 15 adds nothing and no quantity button is shown.
        click(15);
        for (int slot = 9; slot <= 17; slot++) {
            assertEquals(slot == 13 ? Material.SHULKER_BOX : null,
                    screen().getItem(slot) == null ? null : screen().getItem(slot).getType());
        }
        assertEquals(1, screen().getItem(13).getAmount());
    }

    @Test
    void buyingGivesItemsAndCharges() {
        server.getEconomy().depositPlayer(steve, 5000);
        pickEnderPearl();
        click(16);
        click(23);
        // 11 pearls land in slot 0 and 5000 - 385 = 4615 remains.
        assertEquals(Material.ENDER_PEARL, steve.getInventory().getItem(0).getType());
        assertEquals(11, steve.getInventory().getItem(0).getAmount());
        assertEquals(5000 - 385, server.getEconomy().getBalance(steve));
        assertTrue(plain(printed()).contains("Steve <- You bought 11 Ender Pearl for $385"));
        assertTrue(printed().contains("Steve hears ENTITY_PLAYER_LEVELUP"));
    }

    @Test
    void cancelForgetsThePurchaseAndReturnsToTheCategory() {
        pickEnderPearl();
        // The 11 chosen here is dropped by Cancel; picking the pearl again starts at 1.
        click(16);
        click(21);
        assertEquals(END, title());
        click(10);
        assertEquals(1, screen().getItem(13).getAmount());
    }

    @Test
    void failedPurchasesLeaveBalanceAndInventoryAlone() {
        pickEnderPearl();
        click(23);
        assertTrue(plain(printed()).contains("Steve <- You don't have enough money!"));
        assertNull(steve.getInventory().getItem(0));

        server.getEconomy().depositPlayer(steve, 5000);
        // 35 full obsidian stacks plus 10 pearls in slot 35 leave room for exactly 6 more pearls.
        for (int slot = 0; slot < 35; slot++) {
            steve.getInventory().setItem(slot, new ItemStack(Material.OBSIDIAN, 64));
        }
        steve.getInventory().setItem(35, new ItemStack(Material.ENDER_PEARL, 10));
        // Buying 11 fails as a whole: nothing is given and nothing is charged.
        click(16);
        click(23);
        assertTrue(plain(printed()).contains("Steve <- Your inventory is full!"));
        assertEquals(10, steve.getInventory().getItem(35).getAmount());
        assertEquals(5000, server.getEconomy().getBalance(steve));

        // Slot 9 returns to 1 and five clicks on slot 15 add one each, giving 6; buying them fills
        // slot 35 to 16 for 6 × 35 = 210, and the buy screen stays open.
        click(9);
        for (int i = 0; i < 5; i++) {
            click(15);
        }
        click(23);
        assertEquals(16, steve.getInventory().getItem(35).getAmount());
        assertEquals(5000 - 6 * 35, server.getEconomy().getBalance(steve));

        // A renamed pearl stack no longer matches a plain pearl, so the same 6-pearl buy finds no
        // room and changes nothing.
        ItemStack named = new ItemStack(Material.ENDER_PEARL, 10);
        ItemMeta meta = named.getItemMeta();
        meta.setDisplayName("Lucky");
        named.setItemMeta(meta);
        steve.getInventory().setItem(35, named);
        click(23);
        assertEquals(10, steve.getInventory().getItem(35).getAmount());
        assertEquals(5000 - 6 * 35, server.getEconomy().getBalance(steve));
    }

    @Test
    void editedConfigIsUsedAtTheNextStart() throws IOException {
        Path config = new File(plugins, "DonutShop/config.yml").toPath();
        // Only the End price and page title change; start() then reuses the same folder, where the
        // saved file is kept, so the edited values apply.
        Files.writeString(config, Files.readString(config)
                .replace("end-enderpearl: 35", "end-enderpearl: 40")
                .replace("end-shop-title: \"ѕʜᴏᴘ - ᴇɴᴅ\"", "end-shop-title: \"The End\""));
        start();
        server.dispatch(steve, "/shop");
        click(11);
        assertEquals("The End", title());
        assertEquals("Buy Price: $40", lore(10));
        click(10);
        assertEquals("ʙᴜʏɪɴɢ ᴇɴᴅᴇʀ ᴘᴇᴀʀʟ", title());
    }

    @Test
    void textFormatterColoursSmallCapsAndGroupsNumbers() {
        // An & before a space is no code and stays; <#12345> has five digits, not six, and stays;
        // small caps change letters only; negatives keep their sign.
        assertEquals("§aGo §lnow & then", TextFormatter.colorize("&aGo &lnow & then"));
        assertEquals("§x§4§F§F§7§5§0$5", TextFormatter.colorize("<#4FF750>$5"));
        assertEquals("<#12345>", TextFormatter.colorize("<#12345>"));
        assertEquals("ɢᴏʟᴅᴇɴ ᴀᴘᴘʟᴇ 2!", TextFormatter.formatSmallCaps("golden apple 2!"));
        assertEquals(List.of("0", "999", "1,000", "1,234,567", "-2,500"),
                List.of(TextFormatter.formatNumber(0), TextFormatter.formatNumber(999),
                        TextFormatter.formatNumber(1000), TextFormatter.formatNumber(1234567),
                        TextFormatter.formatNumber(-2500)));
    }
}
