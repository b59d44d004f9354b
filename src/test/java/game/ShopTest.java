/*
 * Covers buying and selecting in the shop on a returning player's screen. The coin button buys the
 * selected cannon into the next empty slot only when the coins cover its price and a slot is free,
 * and it raises the price and saves both slots and shop. Shop entries select a cannon only when
 * unlocked.
 */
package game;

import app.game.cannon.Cannon;
import game.data.BattleUnit;
import game.main.MainGame;
import game.render.GameRenderer;
import game.screen.GameScreen;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ShopTest extends HeadlessGame {
    @Test
    public void theCoinButtonBuysTheSelectedCannonWhenTheCoinsCoverIt() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            // The purchase lands in slot 1, next to the starting cannon; 20 - 15 means it cost 5,
            // and the price then rises to 7.
            tap(screen.ui.coinIcon);
            Cannon bought = screen.cannonSlots.get(1).getTarget();
            assertTrue(bought.loaded);
            assertEquals(15, screen.ui.coinCount);
            assertEquals(7, screen.ui.selectedPrice);
            assertEquals(7, screen.ui.shopItems.get(0).getPrice());
            assertEquals("7", screen.ui.coinLabel.getText().toString());
            pass(0.5f);
            assertEquals(screen.cannonSlots.get(1).point.x + bought.cannonGroup.getWidth() / 2 - 5, bought.cannonGroup.getX(), 0.01f);
            // Slots 0 and 1 now both hold type 0.
            assertEquals("0,0,-1,-1,-1,-1,-1,-1,-1,-1,", MainGame.idleBoatData.getString("list_pos_weapon"));
            // The saved shop list starts with entry 0's colon-separated fields, which include the
            // new price 7; entries end with a semicolon.
            assertTrue(MainGame.idleBoatData.getString("list_item_shop").startsWith("0:7:true;"));

            // 6 coins are below the price of 7, so the tap buys nothing.
            screen.ui.coinCount = 6;
            tap(screen.ui.coinIcon);
            assertNull(screen.cannonSlots.get(2).getTarget(), "too few coins");
            assertEquals(6, screen.ui.coinCount);

            // Eight more buys fill slots 2 to 9, leaving no empty slot.
            for (int i = 2; i < 10; i++) {
                screen.buyCannon(0, false, 0);
            }
            screen.ui.coinCount = 1000;
            tap(screen.ui.coinIcon);
            assertEquals(1000, screen.ui.coinCount, "no slot left");
        });
    }

    @Test
    public void anUnlockedEntrySelectsItsCannonAndALockedOneNothing() throws Exception {
        run(() -> {
            GameScreen screen = start(true);
            screen.ui.unlockedLevel = 5;
            // Raising the level and then calling unlockShopItems updates which entries are active.
            screen.ui.unlockShopItems();
            float closedY = screen.ui.shopGroup.getY();
            tap(screen.ui.shopButton);
            pass(0.5f);
            assertTrue(screen.ui.shopDim.isVisible());
            // The panel's y is lower once the shop opens.
            assertTrue(screen.ui.shopGroup.getY() < closedY);
            // The shop list is laid out when it is drawn.
            GameRenderer.getStage().draw();

            BattleUnit locked = screen.ui.shopItems.get(2);
            // A tap on the locked entry keeps selectedIndex at 0 and leaves the shop open, as
            // ShopItemListener checks isActive first.
            tap(locked.getOffButton());
            assertEquals(0, screen.ui.selectedIndex);
            assertTrue(screen.ui.shopDim.isVisible());

            BattleUnit unlocked = screen.ui.shopItems.get(1);
            tap(unlocked.getOnButton());
            assertEquals(1, screen.ui.selectedIndex);
            assertEquals(unlocked.getPrice(), screen.ui.selectedPrice);
            // Selecting an entry closes the shop: the dim hides, and after 0.5 s the panel is back
            // at its closed y.
            assertFalse(screen.ui.shopDim.isVisible());
            pass(0.5f);
            assertEquals(closedY, screen.ui.shopGroup.getY(), 0.01f);
        });
    }
}
