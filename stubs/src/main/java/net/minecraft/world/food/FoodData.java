// Stand-in for Minecraft's FoodData: the food and saturation levels, and eating.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    public int m_38702_() {
        return foodLevel;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.m_38744_(), 20);
        saturationLevel = Math.min(saturationLevel + food.m_38744_() * food.m_38745_() * 2.0F, foodLevel);
    }
}
