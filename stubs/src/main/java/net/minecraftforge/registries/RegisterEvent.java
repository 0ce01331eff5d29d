// Stand-in for Forge's RegisterEvent: posted when the registries are filled.
package net.minecraftforge.registries;

public class RegisterEvent {
}
