/*
 * Supplies forty-three integer values through getters numbered getAttr1 to getAttr43; nothing here
 * gives any of them a meaning, a range or a relation to the others.
 */
package unnamed;

public interface ShapeAttrs {
    int getAttr1();

    int getAttr2();

    int getAttr3();

    int getAttr4();

    int getAttr5();

    int getAttr6();

    int getAttr7();

    int getAttr8();

    int getAttr9();

    int getAttr10();

    int getAttr11();

    int getAttr12();

    int getAttr13();

    int getAttr14();

    int getAttr15();

    int getAttr16();

    int getAttr17();

    int getAttr18();

    int getAttr19();

    int getAttr20();

    int getAttr21();

    int getAttr22();

    int getAttr23();

    int getAttr24();

    int getAttr25();

    int getAttr26();

    int getAttr27();

    int getAttr28();

    int getAttr29();

    int getAttr30();

    int getAttr31();

    int getAttr32();

    int getAttr33();

    int getAttr34();

    int getAttr35();

    int getAttr36();

    int getAttr37();

    int getAttr38();

    int getAttr39();

    int getAttr40();

    int getAttr41();

    int getAttr42();

    int getAttr43();
}
