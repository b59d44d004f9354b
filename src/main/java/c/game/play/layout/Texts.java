/*
 * Fixed English strings for the HUD, held as static constants in the nested Labels class. GameHud
 * reads them when it builds its labels, and again when it switches the reward card between weapon
 * texts and enemy texts.
 */
package c.game.play.layout;

public class Texts {
    public static class Labels {
        public static final String hint = "Drag two equal cannons together to merge them";
        public static final String tip = "Wave cleared!";
        public static final String gameOver = "Game over";
        public static final String level = "Level";
        public static final String adsOffer = "Get a free cannon?";
        public static final String agree = "Agree";
        public static final String shopTitle = "Shop";
        public static final String start = "Start";
        public static final String newWeapon = "New weapon";
        public static final String newEnemy = "New enemy";
        public static final String itemName = "Name";
        public static final String weaponStatFirst = "Attack";
        public static final String weaponStatSecond = "Fire rate";
        public static final String enemyStatFirst = "Blood";
        public static final String enemyStatSecond = "Speed";
        public static final String continueText = "Continue";
    }
}
