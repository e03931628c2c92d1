package com.lorvavan.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * A beauty preset of the camera and the call page: its name, the six face values (0 to 100) and
 * the filter material whose file the preset applies.
 */
public class BeautyInfo {
    public String name;
    public int cheek;
    public int chin;
    public int dermabrasion;
    public int eye;
    public int rosy;
    public int white;
    public VCProto.Material filterMaterial;

    public String getName() {
        return name;
    }

    public int getCheek() {
        return cheek;
    }

    public int getChin() {
        return chin;
    }

    public int getDermabrasion() {
        return dermabrasion;
    }

    public int getEye() {
        return eye;
    }

    public int getRosy() {
        return rosy;
    }

    public int getWhite() {
        return white;
    }

    public VCProto.Material getFilterMaterial() {
        return filterMaterial;
    }
}
