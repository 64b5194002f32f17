/* Stand-in for Vault 1.7's economy API: only the members that DonutShop and the console use. */
package net.milkbowl.vault.economy;

public class EconomyResponse {
    /**
     * Vault also has NOT_IMPLEMENTED.
     */
    public enum ResponseType {
        SUCCESS, FAILURE
    }

    public final double amount;
    public final double balance;
    public final ResponseType type;
    public final String errorMessage;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.amount = amount;
        this.balance = balance;
        this.type = type;
        this.errorMessage = errorMessage;
    }
}
