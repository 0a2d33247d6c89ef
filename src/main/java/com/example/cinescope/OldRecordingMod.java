package com.example.cinescope;

import net.minecraftforge.fml.common.Mod;

@Mod("old_recording")
public class OldRecordingMod
{
    public static final String MOD_ID = "old_recording";
}
