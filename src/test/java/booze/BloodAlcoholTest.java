/*
 * Checks the BloodAlcohol extended property of the shared player: the set commands, drinking, the
 * fall over ticks and on waking, the saved tag, the experience-bar overlay, and the client
 * settings a hangover changes. server() reads the property from the server player and client()
 * from game.client.h, so every client check tests what the server's updates carried across. setUp
 * zeroes both levels and turns sleeping and creative mode off before each test.
 */
package booze;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.junit.Before;
import org.junit.Test;

import unnamed.NBTTagCompound;
import unnamed.jv;
import unnamed.yc;
import unnamed.ye;

public class BloodAlcoholTest {
	private Loader game;
	private jv player;

	@Before
	public void setUp() {
		game = TestGame.get();
		player = game.player;
		player.sleeping = false;
		player.bG.setCreativeMode(false);
		server().setBloodAlcohol((byte) 0);
		server().setHangover((byte) 0);
	}

	private BloodAlcohol server() {
		return (BloodAlcohol) player.getExtendedProperties("mod_Booze");
	}

	private BloodAlcohol client() {
		return (BloodAlcohol) game.client.h.getExtendedProperties("mod_Booze");
	}

	/**
	 * Runs one command line as the player and returns the first chat line it produced, or null
	 * when it produced none. A quiet success therefore reads as null.
	 */
	private String run(String line) {
		player.chat.clear();
		game.server.commands.execute(player, line);
		return player.chat.isEmpty() ? null : player.chat.get(0);
	}

	/**
	 * A command accepts at most 40, and each failing case must leave the level at the 10 set
	 * first.
	 */
	@Test
	public void commandsSetLevelsAndReportMistakes() {
		assertNull(run("setba 10"));
		assertEquals(10, server().getBloodAlcohol());
		assertEquals(10, client().getBloodAlcohol());
		assertNull(run("setho Player 5"));
		assertEquals(5, server().getHangover());
		assertEquals("The number you have entered (41) is too big, it must be at most 40", run("setba 41"));
		assertEquals("Usage: setbloodalcohol <player> 0..40", run("setba"));
		assertEquals("Usage: sethangover <player> 0..40", run("sethangover a b c"));
		assertEquals("That player cannot be found", run("setba Nobody 3"));
		// Permission level 2 is refused. The finally puts 4 back so the commands after it, here
		// and in other tests, still run.
		player.permissionLevel = 2;
		try {
			assertEquals("You do not have permission to use this command.", run("setba 3"));
		} finally {
			player.permissionLevel = 4;
		}
		assertEquals(10, server().getBloodAlcohol());

		// Past 32767 the player's id still matches in the packet's 16 bits.
		int id = player.entityId;
		player.entityId = game.client.h.entityId = 40000;
		try {
			assertNull(run("setba 25"));
			assertEquals(25, client().getBloodAlcohol());
		} finally {
			player.entityId = game.client.h.entityId = id;
		}
	}

	/**
	 * Drinking one wine over 32 calls to l_ adds 5 and leaves a yc.bv in slot 0. In creative mode,
	 * two whiskeys add 18 and the stack keeps its count of 2. addBloodAlcohol stops at 127, the
	 * largest byte: 120 + 18 = 138 would pass it.
	 */
	@Test
	public void drinkingAddsScaledAlcoholAndGivesBackTheBottle() {
		player.bn.c = 0;
		player.bn.a[0] = new ye(mod_Booze.booze, 1, EnumBooze.WINE.subtype);
		player.useHeldItem();
		for (int tick = 0; tick < 32; tick++) {
			player.l_();
		}
		assertEquals(5, server().getBloodAlcohol());
		assertEquals(yc.bv.cv, player.bn.a[0].d);

		player.bn.a[0] = new ye(mod_Booze.booze, 2, EnumBooze.WHISKEY.subtype);
		player.bG.setCreativeMode(true);
		player.useHeldItem();
		for (int tick = 0; tick < 32; tick++) {
			player.l_();
		}
		assertEquals(5 + 18, server().getBloodAlcohol());
		assertEquals(2, player.bn.a[0].b);

		server().setBloodAlcohol((byte) 120);
		server().addBloodAlcohol((byte) 18);
		assertEquals(127, server().getBloodAlcohol());
	}

	/**
	 * 667 server ticks take a level of 3 down to 2. Waking after one tick asleep moves the whole
	 * 20 into the hangover, on the client too. Within 20 ticks, the client's gamma differs from
	 * the value saved before.
	 */
	@Test
	public void levelsFallOverTimeAndWakingLeavesAHangover() {
		server().setBloodAlcohol((byte) 3);
		for (int tick = 0; tick < 667; tick++) {
			game.server.tick();
		}
		assertEquals(2, server().getBloodAlcohol());

		float gamma = game.client.gameSettings.gamma;
		server().setBloodAlcohol((byte) 20);
		player.sleeping = true;
		game.server.tick();
		player.sleeping = false;
		game.server.tick();
		assertEquals(0, server().getBloodAlcohol());
		assertEquals(20, server().getHangover());
		assertEquals(20, client().getHangover());
		for (int tick = 0; tick < 20; tick++) {
			game.server.tick();
		}
		assertNotEquals(gamma, game.client.gameSettings.gamma, 0.0F);

		// Waking sober ends the hangover at once, and the client gets its settings back.
		server().setBloodAlcohol((byte) 13);
		// With a level of 13, sleep must leave the hangover at 0. Twenty more ticks must bring the
		// gamma back to the value saved at the start.
		server().sleep();
		assertEquals(0, server().getHangover());
		for (int tick = 0; tick < 20; tick++) {
			game.server.tick();
		}
		assertEquals(gamma, game.client.gameSettings.gamma, 0.0F);
	}

	/**
	 * Both levels go through writeToNBT and are read into a new jv from a copy of the tag, so
	 * nothing is shared with the first player.
	 */
	@Test
	public void levelsPersistInThePlayersSave() {
		server().setBloodAlcohol((byte) 7);
		server().setHangover((byte) 4);
		NBTTagCompound saved = new NBTTagCompound();
		player.writeToNBT(saved);
		jv loaded = new jv(player.worldObj, "Player");
		loaded.readFromNBT(saved.copy());
		BloodAlcohol restored = (BloodAlcohol) loaded.getExtendedProperties("mod_Booze");
		assertEquals(7, restored.getBloodAlcohol());
		assertEquals(4, restored.getHangover());
	}

	/**
	 * The Pre event must draw nothing and the Post event ten icons. At level 5, entries 0 and 2
	 * use u 18 and 9, and entry 3 uses u 27.
	 */
	@Test
	public void clientShowsLevelsAndChangesSettingsForTheHangover() {
		server().setBloodAlcohol((byte) 5);
		OverlayEventHandler overlay = new OverlayEventHandler(game.client);
		overlay.onRenderExperienceBar(new RenderGameOverlayEvent.Pre(0, RenderGameOverlayEvent.ElementType.EXPERIENCE));
		assertTrue(overlay.drawn.isEmpty());
		overlay.onRenderExperienceBar(new RenderGameOverlayEvent.Post(0, RenderGameOverlayEvent.ElementType.EXPERIENCE));
		assertEquals(10, overlay.drawn.size());
		// Level 5: two full icons (u 18), one half (u 9), the rest empty (u 27), drawn right to left.
		assertEquals(18, overlay.drawn.get(0)[2]);
		assertEquals(9, overlay.drawn.get(2)[2]);
		assertEquals(27, overlay.drawn.get(3)[2]);
		assertEquals("booze:hud.png", game.client.J().bound.toString());

		// An update with 2 and hangover 3 sets the client's volume to 0.9 and its hangover to 3.
		// The update with 4 and zeros restores the volume saved before.
		float volume = game.client.gameSettings.volume;
		BloodAlcohol.sendPlayerUpdate(player, 2, (byte) 0, (byte) 3);
		assertEquals(0.9F, game.client.gameSettings.volume, 0.0F);
		assertEquals(3, client().getHangover());
		BloodAlcohol.sendPlayerUpdate(player, 4, (byte) 0, (byte) 0);
		assertEquals(volume, game.client.gameSettings.volume, 0.0F);
	}
}
