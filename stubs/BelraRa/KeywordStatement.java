package BelraRa;

/**
 * Stand-in: the base of the script engine's keyword statements (otc ... ewc, krc) whose own work no
 * project file shows. Running one throws rvc.
 */
abstract class KeywordStatement implements fuc {
	private final src element;

	KeywordStatement(src element) {
		this.element = element;
	}

	@Override
	public void a(qtc frame) throws DriverException {
		throw new rvc(this.element.d(), "The statement '" + this.element.a() + "' is a stand-in here and does no work.", this.element);
	}
}
