package Utils;

/** Stand-in for the billing helper's result: success or failure only. */
public class IabResult {

	boolean success;

	public IabResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
