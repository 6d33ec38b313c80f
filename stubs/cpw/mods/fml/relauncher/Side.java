// Stand-in of the mod loader (FML for 1.6.2) for running the Booze mod; not the loader's code.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
