/*
 * Stores a preference made of a visibility flag and a color from a fixed enum, as a protostuff
 * Message. ColorName gives each color a stable int value, and fromValue turns an int back into its
 * constant. Both fields start null; getColor substitutes TRANSPARENT for null while getVisible
 * does not. Java externalization runs through the shared SCHEMA in both directions and merges into
 * the existing object on read.
 */
package com.fenterex.k.a.color;

import io.protostuff.GraphIOUtil;
import io.protostuff.Message;
import io.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;

public final class ColorPreference implements Message, Externalizable {

    /**
     * Each constant carries an explicit int in value. The values run from 0 to 160 without gaps in
     * declaration order, so value currently equals ordinal(). fromValue matches on value, though,
     * and never relies on ordinal().
     */
    public enum ColorName
    {
        /**
         * Adding a color means giving it the next unused value here and a matching case in
         * fromValue. A constant without a case is returned for no input to fromValue.
         */
        TRANSPARENT(0),
        AQUAGREEN(1),
        AQUAMARINE(2),
        ASH(3),
        BEET(4),
        BEIGE(5),
        BISQUE(6),
        BLACK(7),
        BLANCHEDALMOND(8),
        BLUE(9),
        BLUECADET(10),
        BLUECOBALT(11),
        BLUECORNFLOWER(12),
        BLUEBERRY(13),
        BLUEDARK(14),
        BLUEDARKSLATE(15),
        BLUEDODGER(16),
        BLUELIGHTONE(17),
        BLUELIGHTTWO(18),
        BLUEMEDIUM(19),
        BLUEMIDNIGHT(20),
        BLUENAVY(21),
        BLUENEON(22),
        BLUEROYAL(23),
        BLUEROYALDARK(24),
        BLUESKY(25),
        BLUESKYDARK(26),
        BLUESLATE(27),
        BLUEVIOLET(28),
        BRICK(29),
        BRICKFIRE(30),
        BRONZE(31),
        BRONZEDARK(32),
        BRONZEGOLD(33),
        BROWN(34),
        BROWNSADDLE(35),
        BROWNSANDY(36),
        BURLYWOOD(37),
        CHARTREUSE(38),
        CHOCOLATE(39),
        COPPER(40),
        CORAL(41),
        CRIMSON(42),
        CYAN(43),
        CYANDARK(44),
        GHOST(45),
        GOLD(46),
        GOLDDARK(47),
        GOLDLIGHT(48),
        GRAPE(49),
        GRAY(50),
        GRAYDARKSLATE(51),
        GREEN(52),
        GREENDARK(53),
        GREENEMERALD(54),
        GREENFOREST(55),
        GREENLAWN(56),
        GREENLIGHT(57),
        GREENMEDIUMSPRING(58),
        GREENNEON(59),
        GREENPALE(60),
        GREENPALEDARK(61),
        GREENSAP(62),
        GREENSEADARK(63),
        GREENYELLOW(64),
        INDIGO(65),
        IVORY(66),
        IVORYBLACK(67),
        LAVENDER(68),
        LEMONCHIFFON(69),
        LIME(70),
        LIMEGREEN(71),
        MAGENTA(72),
        MAGENTADARKONE(73),
        MAGENTADARKTWO(74),
        MAGENTADARKTHREE(75),
        MAROON(76),
        MATRIK(77),
        MELON(78),
        MINT(79),
        MINTCREAM(80),
        MINTDARK(81),
        MOCCASIN(82),
        NIGHT(83),
        OLIVE(84),
        ORANGE(85),
        ORANGECADMIUM(86),
        ORANGECARROT(87),
        ORANGEDARKONE(88),
        ORANGEDARKTWO(89),
        ORANGEMEDIUM(90),
        ORCHID(91),
        PASSIONFRUIT(92),
        PEACH(93),
        PIKEK(94),
        PINK(95),
        PINKDARKONE(96),
        PINKDARKTWO(97),
        PINKDARKTHREE(98),
        PINKHOT(99),
        PINKLIGHT(100),
        PINKNEON(101),
        PINKMAROONONE(102),
        PINKMAROONTWO(103),
        PINKMAROONTHREE(104),
        PINKMAROONFOUR(105),
        PLATINUM(106),
        PLUM(107),
        PURPLE(108),
        PURPLEMEDIUMONE(109),
        PURPLEMEDIUMTWO(110),
        RASPBERRY(111),
        RED(112),
        REDBURGUNDY(113),
        REDCADMIUM(114),
        REDCARDINAL(115),
        REDDARKONE(116),
        REDDARKTWO(117),
        REDDARKTHREE(118),
        REDNEON(119),
        REDORANGEONE(120),
        REDORANGETWO(121),
        REDORANGETHREE(122),
        REDTOMATO(123),
        REDVIOLETONE(124),
        REDVIOLETTWO(125),
        REDVIOLETTHREE(126),
        REDVIOLETFOUR(127),
        SALMON(128),
        SEASHELL(129),
        SEPIA(130),
        SIENNA(131),
        SILVER(132),
        SNAPCHAT(133),
        TAN(134),
        TANDARKONE(135),
        TANDARKTWO(136),
        TEAL(137),
        TEALLIGHT(138),
        TITANIUM(139),
        TURQUOISE(140),
        TURQUOISEBLUE(141),
        TURQUOISEDARK(142),
        TURQUOISEPALE(143),
        VIOLET(144),
        VIOLETDARK(145),
        WHEAT(146),
        WHITE(147),
        WHITEANTIQUE(148),
        WHITEFLORAL(149),
        WHITEGHOST(150),
        WHITENAVAJO(151),
        WHITESNOW(152),
        YELLOWONE(153),
        YELLOWTWO(154),
        YELLOWTHREE(155),
        YELLOWBANANA(156),
        YELLOWBRIGHT(157),
        YELLOWCADMIUM(158),
        YELLOWDARK(159),
        /**
         * YELLOWNEON holds the highest value, 160, so fromValue accepts exactly the range 0 to
         * 160.
         */
        YELLOWNEON(160);

        /**
         * Public and final, fixed per constant by the constructor. It is the number fromValue maps
         * back from; for example BLUE.value is 9.
         */
        public final int value;

        /**
         * Enum constructors run once per constant when the enum class loads, so each value is set
         * before any code can read it.
         */
        ColorName(int value) {
            this.value = value;
        }

        /**
         * Inverse of value: for a valid v it returns the constant whose value equals v, so
         * fromValue(112) returns RED. Any v outside 0 to 160, such as -1 or 161, matches no case
         * and yields null rather than an exception, so callers must check for null before use.
         */
        public static ColorName fromValue(int v) {
            // Lists one case per constant in value order. It must be kept in step with the
            // constant list by hand, since nothing checks that every constant has a case.
            switch (v) {
                case 0:
                    return ColorName.TRANSPARENT;
                case 1:
                    return ColorName.AQUAGREEN;
                case 2:
                    return ColorName.AQUAMARINE;
                case 3:
                    return ColorName.ASH;
                case 4:
                    return ColorName.BEET;
                case 5:
                    return ColorName.BEIGE;
                case 6:
                    return ColorName.BISQUE;
                case 7:
                    return ColorName.BLACK;
                case 8:
                    return ColorName.BLANCHEDALMOND;
                case 9:
                    return ColorName.BLUE;
                case 10:
                    return ColorName.BLUECADET;
                case 11:
                    return ColorName.BLUECOBALT;
                case 12:
                    return ColorName.BLUECORNFLOWER;
                case 13:
                    return ColorName.BLUEBERRY;
                case 14:
                    return ColorName.BLUEDARK;
                case 15:
                    return ColorName.BLUEDARKSLATE;
                case 16:
                    return ColorName.BLUEDODGER;
                case 17:
                    return ColorName.BLUELIGHTONE;
                case 18:
                    return ColorName.BLUELIGHTTWO;
                case 19:
                    return ColorName.BLUEMEDIUM;
                case 20:
                    return ColorName.BLUEMIDNIGHT;
                case 21:
                    return ColorName.BLUENAVY;
                case 22:
                    return ColorName.BLUENEON;
                case 23:
                    return ColorName.BLUEROYAL;
                case 24:
                    return ColorName.BLUEROYALDARK;
                case 25:
                    return ColorName.BLUESKY;
                case 26:
                    return ColorName.BLUESKYDARK;
                case 27:
                    return ColorName.BLUESLATE;
                case 28:
                    return ColorName.BLUEVIOLET;
                case 29:
                    return ColorName.BRICK;
                case 30:
                    return ColorName.BRICKFIRE;
                case 31:
                    return ColorName.BRONZE;
                case 32:
                    return ColorName.BRONZEDARK;
                case 33:
                    return ColorName.BRONZEGOLD;
                case 34:
                    return ColorName.BROWN;
                case 35:
                    return ColorName.BROWNSADDLE;
                case 36:
                    return ColorName.BROWNSANDY;
                case 37:
                    return ColorName.BURLYWOOD;
                case 38:
                    return ColorName.CHARTREUSE;
                case 39:
                    return ColorName.CHOCOLATE;
                case 40:
                    return ColorName.COPPER;
                case 41:
                    return ColorName.CORAL;
                case 42:
                    return ColorName.CRIMSON;
                case 43:
                    return ColorName.CYAN;
                case 44:
                    return ColorName.CYANDARK;
                case 45:
                    return ColorName.GHOST;
                case 46:
                    return ColorName.GOLD;
                case 47:
                    return ColorName.GOLDDARK;
                case 48:
                    return ColorName.GOLDLIGHT;
                case 49:
                    return ColorName.GRAPE;
                case 50:
                    return ColorName.GRAY;
                case 51:
                    return ColorName.GRAYDARKSLATE;
                case 52:
                    return ColorName.GREEN;
                case 53:
                    return ColorName.GREENDARK;
                case 54:
                    return ColorName.GREENEMERALD;
                case 55:
                    return ColorName.GREENFOREST;
                case 56:
                    return ColorName.GREENLAWN;
                case 57:
                    return ColorName.GREENLIGHT;
                case 58:
                    return ColorName.GREENMEDIUMSPRING;
                case 59:
                    return ColorName.GREENNEON;
                case 60:
                    return ColorName.GREENPALE;
                case 61:
                    return ColorName.GREENPALEDARK;
                case 62:
                    return ColorName.GREENSAP;
                case 63:
                    return ColorName.GREENSEADARK;
                case 64:
                    return ColorName.GREENYELLOW;
                case 65:
                    return ColorName.INDIGO;
                case 66:
                    return ColorName.IVORY;
                case 67:
                    return ColorName.IVORYBLACK;
                case 68:
                    return ColorName.LAVENDER;
                case 69:
                    return ColorName.LEMONCHIFFON;
                case 70:
                    return ColorName.LIME;
                case 71:
                    return ColorName.LIMEGREEN;
                case 72:
                    return ColorName.MAGENTA;
                case 73:
                    return ColorName.MAGENTADARKONE;
                case 74:
                    return ColorName.MAGENTADARKTWO;
                case 75:
                    return ColorName.MAGENTADARKTHREE;
                case 76:
                    return ColorName.MAROON;
                case 77:
                    return ColorName.MATRIK;
                case 78:
                    return ColorName.MELON;
                case 79:
                    return ColorName.MINT;
                case 80:
                    return ColorName.MINTCREAM;
                case 81:
                    return ColorName.MINTDARK;
                case 82:
                    return ColorName.MOCCASIN;
                case 83:
                    return ColorName.NIGHT;
                case 84:
                    return ColorName.OLIVE;
                case 85:
                    return ColorName.ORANGE;
                case 86:
                    return ColorName.ORANGECADMIUM;
                case 87:
                    return ColorName.ORANGECARROT;
                case 88:
                    return ColorName.ORANGEDARKONE;
                case 89:
                    return ColorName.ORANGEDARKTWO;
                case 90:
                    return ColorName.ORANGEMEDIUM;
                case 91:
                    return ColorName.ORCHID;
                case 92:
                    return ColorName.PASSIONFRUIT;
                case 93:
                    return ColorName.PEACH;
                case 94:
                    return ColorName.PIKEK;
                case 95:
                    return ColorName.PINK;
                case 96:
                    return ColorName.PINKDARKONE;
                case 97:
                    return ColorName.PINKDARKTWO;
                case 98:
                    return ColorName.PINKDARKTHREE;
                case 99:
                    return ColorName.PINKHOT;
                case 100:
                    return ColorName.PINKLIGHT;
                case 101:
                    return ColorName.PINKNEON;
                case 102:
                    return ColorName.PINKMAROONONE;
                case 103:
                    return ColorName.PINKMAROONTWO;
                case 104:
                    return ColorName.PINKMAROONTHREE;
                case 105:
                    return ColorName.PINKMAROONFOUR;
                case 106:
                    return ColorName.PLATINUM;
                case 107:
                    return ColorName.PLUM;
                case 108:
                    return ColorName.PURPLE;
                case 109:
                    return ColorName.PURPLEMEDIUMONE;
                case 110:
                    return ColorName.PURPLEMEDIUMTWO;
                case 111:
                    return ColorName.RASPBERRY;
                case 112:
                    return ColorName.RED;
                case 113:
                    return ColorName.REDBURGUNDY;
                case 114:
                    return ColorName.REDCADMIUM;
                case 115:
                    return ColorName.REDCARDINAL;
                case 116:
                    return ColorName.REDDARKONE;
                case 117:
                    return ColorName.REDDARKTWO;
                case 118:
                    return ColorName.REDDARKTHREE;
                case 119:
                    return ColorName.REDNEON;
                case 120:
                    return ColorName.REDORANGEONE;
                case 121:
                    return ColorName.REDORANGETWO;
                case 122:
                    return ColorName.REDORANGETHREE;
                case 123:
                    return ColorName.REDTOMATO;
                case 124:
                    return ColorName.REDVIOLETONE;
                case 125:
                    return ColorName.REDVIOLETTWO;
                case 126:
                    return ColorName.REDVIOLETTHREE;
                case 127:
                    return ColorName.REDVIOLETFOUR;
                case 128:
                    return ColorName.SALMON;
                case 129:
                    return ColorName.SEASHELL;
                case 130:
                    return ColorName.SEPIA;
                case 131:
                    return ColorName.SIENNA;
                case 132:
                    return ColorName.SILVER;
                case 133:
                    return ColorName.SNAPCHAT;
                case 134:
                    return ColorName.TAN;
                case 135:
                    return ColorName.TANDARKONE;
                case 136:
                    return ColorName.TANDARKTWO;
                case 137:
                    return ColorName.TEAL;
                case 138:
                    return ColorName.TEALLIGHT;
                case 139:
                    return ColorName.TITANIUM;
                case 140:
                    return ColorName.TURQUOISE;
                case 141:
                    return ColorName.TURQUOISEBLUE;
                case 142:
                    return ColorName.TURQUOISEDARK;
                case 143:
                    return ColorName.TURQUOISEPALE;
                case 144:
                    return ColorName.VIOLET;
                case 145:
                    return ColorName.VIOLETDARK;
                case 146:
                    return ColorName.WHEAT;
                case 147:
                    return ColorName.WHITE;
                case 148:
                    return ColorName.WHITEANTIQUE;
                case 149:
                    return ColorName.WHITEFLORAL;
                case 150:
                    return ColorName.WHITEGHOST;
                case 151:
                    return ColorName.WHITENAVAJO;
                case 152:
                    return ColorName.WHITESNOW;
                case 153:
                    return ColorName.YELLOWONE;
                case 154:
                    return ColorName.YELLOWTWO;
                case 155:
                    return ColorName.YELLOWTHREE;
                case 156:
                    return ColorName.YELLOWBANANA;
                case 157:
                    return ColorName.YELLOWBRIGHT;
                case 158:
                    return ColorName.YELLOWCADMIUM;
                case 159:
                    return ColorName.YELLOWDARK;
                // Last case. Any larger v falls through to the null return below.
                case 160:
                    return ColorName.YELLOWNEON;
            }
            // Reached for any unmatched v. The null is not replaced here; only a later getColor
            // call hides it. For example, setColor(fromValue(999)) stores null, after which
            // getColor reports TRANSPARENT.
            return null;
        }
    }

    /**
     * A boxed Boolean has three states: true, false, and null for unset. getVisible returns null
     * as it is, so unboxing the result into a boolean needs a null check.
     */
    Boolean visible;

    public final Boolean getVisible() {
        return this.visible;
    }

    /**
     * Accepts null, which sets the flag back to unset.
     */
    public final ColorPreference setVisible(Boolean val) {
        this.visible = val;
        return this;
    }

    /**
     * Stays null until setColor is given a color. getColor cannot tell an unset color from an
     * explicit TRANSPARENT; only this field shows the difference.
     */
    ColorName color;

    // an unset color reads as the first enum constant
    public final ColorName getColor() {
        return this.color == null ? ColorName.TRANSPARENT : this.color;
    }

    /**
     * Passing null clears the stored color.
     */
    public final ColorPreference setColor(ColorName val) {
        this.color = val;
        return this;
    }

    /**
     * Merges the delimited stream into this object. Fields the stream does not carry keep their
     * current values, so reading into a reused instance can mix old and new data.
     */
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, SCHEMA);
    }

    /**
     * Writes one length-delimited message through SCHEMA, the same schema readExternal uses, so
     * the two directions match.
     */
    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, SCHEMA);
    }

    static final ColorPreference DEFAULT_INSTANCE = new ColorPreference();

    public final Schema cachedSchema() {
        return SCHEMA;
    }

    /**
     * One schema instance shared by all preferences and returned by cachedSchema().
     */
    static final Schema SCHEMA = new ColorPreferenceSchema();

}
