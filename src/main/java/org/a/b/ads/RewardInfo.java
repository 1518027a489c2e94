/*
 * Holds a reward's type and amount; AdManager builds one from each RewardItem it receives, and the
 * constructor stores both through the setters.
 */
package org.a.b.ads;

public class RewardInfo implements RewardData
{
    private String type;
    private int amount;
    
    public RewardInfo(String type, int amount) {
        setType(type);
        setAmount(amount);
    }

    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
