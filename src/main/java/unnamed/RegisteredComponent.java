/*
 * Text component entry that, when registered, also adds itself to StatList.generalStats after the
 * parent's registration.
 */
package unnamed;

public class RegisteredComponent extends TextComponentEntry {

	public RegisteredComponent(String id, ITextComponent name, ITextComponent2 type) {
		super(id, name, type);
	}

    public RegisteredComponent(String id, ITextComponent name) {
    	super(id, name);
    }

    @Override
    public TextComponentEntry register() {
        // The parent registration runs first, then the entry joins the general stats list.
        super.register();
        StatList.generalStats.add(this);
        return this;
    }
}
