// Stand-in of the game (1.6.2) for running the Booze mod; not the game's code.
package unnamed;

public class ChatMessageComponent {
	private String text = "";

	public ChatMessageComponent setText(String text) {
		this.text = text;
		return this;
	}

	@Override
	public String toString() {
		return text;
	}
}
