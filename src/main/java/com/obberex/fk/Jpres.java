/*
 * Holds the game's displayed text, in Chinese and English, as public static String fields and
 * String arrays, with no methods or logic. No field is final, so any code can reassign a string or
 * an array element at runtime, and every later read of that field sees the change. The arrays are
 * positional, so element order is their whole contract. The first ten rows of wArr21 hold 40 stage
 * names, the same count as the 40 entries of wArr20 and the 40 pairs of wArr22. wArr21 ends with a
 * one-element camp row, and wArr18 and wArr19 each hold 11 names while wArr26 holds 10 briefings.
 */
package com.obberex.fk;

/**
 * Game text resources
 * All string constants used in the game
 */
public class Jpres {

    // === Help and Tutorial ===
    public static String wMan1 =
            "1.点击左上斜/右上斜方实现人物左右跳起；" +
            "$2.点击上方为原地上跳,跳起后可以二段跳" +
            "$3.左右滑动实现人物左右移动或翻滚躲避" +
            "$4.点击装备即可拾取装备" +
            "$5.开枪攻击敌人为自动攻击" +
            "$6.点击手榴弹图标为扔手榴弹" +
            "$此外,该游戏只支持横向";
    /**
     * Prompt asking whether to turn sound on; it is a complete question ending in an ASCII
     * question mark.
     */
    public static String wMan2 = "开启声音吗?";
    public static String wMan3 = "";

    // === Button Labels ===
    public static String wMan4 = "是";
    /**
     * Short answer labels meaning yes (wMan4) and no (wMan5).
     */
    public static String wMan5 = "否";
    public static String wMan6 = "选项";
    /**
     * Volume label that ends with a colon and a space, so a level value can follow it directly,
     * e.g. "音量: " followed by 5 reads as volume 5.
     */
    public static String wMan7 = "音量: ";

    // === Company Info ===
    public static String wMan8 = "游戏名称：反恐奇兵";
    /**
     * Credit lines: wMan8 is the game title line, wMan10 the developer, wMan9 the publisher, and
     * wMan11 and wMan12 the contact lines.
     */
    public static String wMan10 = "开发商：示例工作室";
    public static String wMan9 = "发行商：示例发行";
    /**
     * Each credit line already joins its label and value with a full-width colon (：), so it is
     * shown as one finished string.
     */
    public static String wMan11 = "客服电话：000-00000000";
    public static String wMan12 = "客服邮箱：support@studio.example";
    /**
     * wMan13 and wMan14 are the two halves of one warning: starting a new game clears the existing
     * save, are you sure. The break falls mid-sentence, so the halves read correctly only in this
     * order.
     */
    public static String wMan13 = "新游戏会清除原有的";
    public static String wMan14 = "游戏存档，确定吗？";
    /**
     * Prompts naming the 0 key: continue (wMan15), skip (wMan16) and, below, continue again in
     * shorter wording (wMan25).
     */
    public static String wMan15 = "按0键继续";
    public static String wMan16 = "0键跳过";
    /**
     * Main-menu entries, in order: new game, continue, options, help, about and quit.
     */
    public static String wMan17 = "新的游戏";
    public static String wMan18 = "继续游戏";
    /**
     * Holds the same text as wMan6 but is a separate field, so changing one leaves the other
     * unchanged.
     */
    public static String wMan19 = "选项";
    public static String wMan20 = "帮助";
    public static String wMan21 = "关于";
    public static String wMan22 = "退出游戏";
    /**
     * Pause title and a "touch to return" hint.
     */
    public static String wMan23 = "暂停";
    public static String wMan24 = "触碰返回";
    public static String wMan25 = "0键继续";
    /**
     * Asks whether to go back to the main menu.
     */
    public static String wMan26 = "回到主菜单吗？";
    /**
     * Refusal messages: no grenades, already full, and health already full.
     */
    public static String wMan27 = "沒有手榴弹！";
    public static String wMan28 = "已经满啦！";
    public static String wMan29 = "血量已满！";
    /**
     * Text shown when drawing text fails.
     */
    public static String wMan30 = "画文字出错啦";
    public static String wMan31 = "退出游戏吗";
    /**
     * Dialog buttons meaning confirm, back and cancel.
     */
    public static String wMan32 = "确定";
    public static String wMan33 = "返回";
    public static String wMan34 = "取消";

    /**
     * Labels meaning skip and congratulations.
     */
    public static String wGl1 = "略过";
    public static String wGl2 = "恭喜!";

    // === English Phrases ===
    public static String wGl3 = "WIN";
    /**
     * English slogan text, stored with no space after the comma.
     */
    public static String wGl4 = "Assault Hero,Go Go Go!";

    // === Achievements (English) ===
    public static String wGl5 = "The first blood.";
    /**
     * English achievement phrases, kept in their original English.
     */
    public static String wGl6 = "The first jump!";
    public static String wGl7 = "Good jump!";
    public static String wGl8 = "She's gonna blow!";

    // === Achievement Titles (English) ===
    public static String wGl9 = "Environmental warrior";
    public static String wGl10 = "Quality protection";
    public static String wGl11 = "I'm loving it!";
    public static String wGl12 = "I am Legend!";
    public static String wGl13 = "Moving like a ghost.";
    public static String wGl14 = "Good luck with you.";
    public static String wGl15 = "Don't hit the face!";
    public static String wGl16 = "With great power comes great responsibility.";
    public static String wGl17 = "Legendary warrior";
    public static String wGl18 = "Quick striker";
    public static String wGl19 = "Perfectionism";
    public static String wGl20 = "Undead warrior";
    public static String wGl21 = "Money?What money?";
    public static String wGl22 = "Battle reaper";
    public static String wGl23 = "Laden's death";
    public static String wGl24 = "No one can stop me!";
    public static String wGl25 = "Terminator";
    public static String wGl26 = "I'm rich!";
    /**
     * Holds the same "WIN" text as wGl3 as a separate field.
     */
    public static String wGl27 = "WIN";

    // === Stats Labels ===
    public static String wGl28 = "生命:";
    /**
     * Stat labels for life, experience and money, each ending in a full-width colon so a number
     * can follow.
     */
    public static String wGl29 = "经验:";
    public static String wGl30 = "金钱:";

    // === Mission Text ===
    public static String wGl31 = "The main task:";
    /**
     * Headings for the main task and the special task. They end with an ASCII colon and are
     * followed by a task line such as one from wArr20 or wArr22.
     */
    public static String wGl32 = "Special task:";
    /**
     * "No equipment" placeholder, wrapped in full-width parentheses that are part of the string.
     */
    public static String wGl33 = "（没有装备）";
    public static String wGl34 = "勋章";
    public static String wGl35 = "空的";
    /**
     * wGl37 means "will be promoted to" and has no object, so it reads only when further text is
     * appended. wGl38 is a complete sentence.
     */
    public static String wGl36 = "荣誉";
    public static String wGl37 = "会晋升为";
    public static String wGl38 = "你是真正的传奇!";

    // === Weapon Stats ===
    public static String wGl39 = "等级：";
    /**
     * Weapon stat labels (level, quality, power, crit, clip, fire rate) ending in a full-width
     * colon and waiting for a value.
     */
    public static String wGl40 = "品质：";
    public static String wGl41 = "威力：";
    public static String wGl42 = "爆击：";
    public static String wGl43 = "弹夹：";
    public static String wGl44 = "射速：";
    /**
     * wGl45 to wGl47 are complete reload-speed lines (fast, slow, medium), unlike the neighbouring
     * labels that need a value appended.
     */
    public static String wGl45 = "换弹：快";
    public static String wGl46 = "换弹：慢";
    public static String wGl47 = "换弹：中";
    /**
     * Price and required-level labels. wGl50 below repeats the power label of wGl41 as its own
     * field.
     */
    public static String wGl48 = "价格：";
    public static String wGl49 = "需求等级：";
    public static String wGl50 = "威力：";
    public static String wGl51 = "数量：";
    public static String wGl52 = "容量：";
    /**
     * Recovery label followed by the full-energy item name. wGl55 and wGl56 are one sentence split
     * in two, "restores all characters' / full energy!", and must be shown in order.
     */
    public static String wGl53 = "恢复：";
    public static String wGl54 = "满能量";
    public static String wGl55 = "恢复全部角色的";
    public static String wGl56 = "全部能量值！";

    // === Storage ===
    public static String wGl57 = "仓库扩展";
    /**
     * Storage expansion item name, its question prompt, and its result text, which adds two
     * storage slots.
     */
    public static String wGl58 = "需要更多空间？";
    public static String wGl59 = "仓库空间+2！";

    // === VIP Card ===
    public static String wGl60 = "能够为所有消";
    /**
     * wGl60 and wGl61 are one sentence split in two, "gives a discount on all / purchases", and
     * wGl62 names the VIP card.
     */
    public static String wGl61 = "费带来的折扣";
    public static String wGl62 = "VIP贵宾卡！";

    // === Fire Rate Descriptions ===
    public static String wGl63 = "射速：极快";
    /**
     * Complete fire-rate lines from fast to very slow. With wGl63 they use the same five words, in
     * the same order, as wArr8.
     */
    public static String wGl64 = "射速：快";
    public static String wGl65 = "射速：中";
    public static String wGl66 = "射速：慢";
    public static String wGl67 = "射速：极慢";

    // === Shop ===
    public static String wGl68 = "价格：";

    // === Result Screen ===
    public static String wGl69 = "获得金钱：";
    /**
     * Result-screen label for the performance index. wGl69 above is the money-earned label.
     */
    public static String wGl70 = "性能指数：";

    // === Upgrade Screen ===
    public static String wGl71 = "价格：";
    /**
     * wGl72 is the fixed upgrade-cost line with dashes where no amount applies. wGl73 is the same
     * label waiting for a number.
     */
    public static String wGl72 = "升级花费：---";
    public static String wGl73 = "升级花费：";

    public static String wGl74 = "";
    /**
     * Standalone "are you sure?" question.
     */
    public static String wGl75 = "确定吗？";

    public static String wGl76 = "";

    // === Miscellaneous UI ===
    public static String wGl77 = "金钱！";
    /**
     * Time unit characters for minutes and seconds, written after numbers, e.g. 3 + 分 + 20 + 秒
     * reads as 3 minutes 20 seconds.
     */
    public static String wGl78 = "分";
    public static String wGl79 = "秒";
    /**
     * The three leading spaces in wGl80 and wGl81 are part of the text and shift it right wherever
     * it is drawn.
     */
    public static String wGl80 = "   荣誉";
    public static String wGl81 = "   你是真的传奇！";
    /**
     * wGl82 begins with a full-width closing parenthesis and means "mode) cleared!". It reads
     * correctly only after text that opens the parenthesis, such as "（" plus a mode name. wGl83 is
     * the bare word for mode.
     */
    public static String wGl82 = "模式）通关!";
    public static String wGl83 = "模式";

    // === Purchase Offers ===
    public static String wGl84 = "免费获赠10000金钱!";
    /**
     * Offer lines: 10000 free money, "only 2 yuan for:" and "get 50000 money!". The amounts are
     * fixed inside the strings, so changing an offer means editing the text.
     */
    public static String wGl85 = "只需2元即可:";
    public static String wGl86 = "获得50000金钱!";
    /**
     * Refusal messages for an item already at max level and an item already bought.
     */
    public static String wGl87 = "已经满级!";
    public static String wGl88 = "已经购买!";
    /**
     * wGl89 and wGl90 wrap a count, e.g. "您还需发送" + 3 + "条短信." reads as "you still need to send 3
     * SMS messages."
     */
    public static String wGl89 = "您还需发送";
    public static String wGl90 = "条短信.";
    /**
     * Storage and money labels. These end with an ASCII colon, unlike the full-width colons used
     * by the stat labels.
     */
    public static String wGl91 = "仓库:";
    public static String wGl92 = "金钱:";
    /**
     * Title text meaning genuine-copy verification.
     */
    public static String wGl93 = "正版验证";

    // === VIP Card Names (English) ===
    public static String wGl94 = "Diamond VIP Card";

    // === VIP Card Benefits ===
    public static String wGl95 = "快速升级";
    /**
     * VIP benefit names: fast levelling, top equipment, an English "Never reload" line, and
     * revival after death.
     */
    public static String wGl96 = "极品装备";
    public static String wGl97 = "Never reload";
    public static String wGl98 = "死亡复活";

    // === Shop Menu Items ===
    public static String wGl99 = "购买金钱";
    /**
     * Shop menu item names for buying money and reloading weapons.
     */
    public static String wGl100 = "武器换弹";
    /**
     * Empty-slot texts meaning no grenades, no armor and no medals. wGl101 repeats the wording of
     * wMan27 without the exclamation mark.
     */
    public static String wGl101 = "沒有手榴弹";
    public static String wGl102 = "没有护甲";
    public static String wGl103 = "没有勋章";

    // === Perk Bonuses ===
    public static String[][] wArr1 = {
        {"移动速度+20%", "最大生命+20%", ""},
        {"武器威力+20%", "护甲恢复+20%", ""},
        {"手榴弹威力+20%", "护甲容量+20%", ""}
    };

    // === Weapon Group Names ===
    // Each weapon group has 3 weapon names
    public static String[][] wArr2 = {
        {"冲锋枪", "突击步枪", "自动散弹"},
        {"冲锋枪", "重狙击枪", "连发狙击"},
        {"散弹枪", "重火箭筒", "轻火箭筒"}
    };

    // === Weapon Names ===
    public static String[] wArr3 = {
        "冲锋枪", "突击步枪", "重狙击枪", "连发狙击",
        "散弹枪", "自动散弹", "重火箭筒", "轻火箭筒"
    };

    // === Weapon Names with Leading Space (for specific contexts) ===
    public static String[] wArr4 = {
        " 冲锋枪", " 突击步枪", " 重狙击枪", " 连发狙击",
        " 散弹枪", " 自动散弹", " 重火箭筒", " 轻火箭筒"
    };

    // === Rarity Names ===
    public static String[] wArr5 = {"普通", "精良", "英雄", "史诗", "传奇"};

    // === Stat Names ===
    public static String[] wArr6 = {"威力", "换弹", "弹夹", "暴击", "经验", "金钱", "护甲", "生命", "爆炸", "甲容", "速度", "甲复", "手榴弹"};
    /**
     * Speed word lists ordered from fastest to slowest. wArr7 has four entries ending at 慢 (index
     * 3), and wArr8 has five, adding 极慢 at index 4. wArr9 below lists light, medium and heavy,
     * indexes 0 to 2.
     */
    public static String[] wArr7 = {"极快", "快", "中", "慢"};
    public static String[] wArr8 = {"极快", "快", "中", "慢", "极慢"};
    public static String[] wArr9 = {"轻", "中", "重"};

    // === Grenade/Armor Type Suffixes ===
    public static String wArr10 = " ";
    /**
     * Every element of wArr11, and of wArr12 below, holds the same suffix, so any index from 0 to
     * 2 gives the same text. Each begins with a space, so whatever precedes it is separated from
     * 型, e.g. "X" + " 型护甲" gives "X 型护甲".
     */
    public static String[] wArr11 = {" 型手榴弹", " 型手榴弹", " 型手榴弹"};
    public static String[] wArr12 = {" 型护甲", " 型护甲", " 型护甲"};

    // === Speed Names (3-tier) ===
    public static String[] wArr13 = {"慢", "中", "快"};

    // === Empty Text Array (5 slots) ===
    public static String[] wArr14 = {"", "", "", "", ""};

    // === Category Names ===
    public static String[] wArr15 = {"战斗", "医护", "突击", "破坏", "武器", "狩猎", "防护", "运输"};

    // === VIP Card Names ===
    public static String[] wArr16 = {"VIP贵宾卡", "银色VIP卡", "金色VIP卡", "白金VIP卡", "钻石VIP卡"};

    // === Rank Names (3-tier) ===
    public static String[] wArr17 = {"普通", "英雄", "传奇"};

    // === Mission Names ===
    public static String[] wArr18 = {"沙漠之鹰", "加勒比海盗", "赌城风云", "雾都之战", "非洲战场", "虎鲨行动", "英雄本色", "澳洲之旅", "自由之城", "拉登之死", "营地"};

    // === World Map Names ===
    public static String[] wArr19 = {"沙乌地阿拉伯", "加勒比海", "拉斯维加斯", "伦敦", "非洲中部", "太平洋中部", "香港", "澳大利亚", "纽约", "巴基斯坦", "夏威夷"};

    // === Mission Objectives (English) ===
    public static String[] wArr20 = {
        "Kill all the enemies",
        "Chase the train",
        "Destroy the helicopter",
        "Destroy the helicopter",
        "Kill all the enemies",
        "Occupy the ship",
        "Kill all the enemies",
        "Chase the escaping enemies",
        "Kill all the enemies",
        "Occupy the train",
        "Kill all the enemies",
        "Chase the escaping enemies",
        "Kill all the enemies",
        "Capture the position",
        "Destroy the secret weapon",
        "Occupy the ship",
        "Kill all the enemies",
        "Chase the escaping enemies",
        "Kill all the enemies",
        "Destroy the helicopter",
        "Capture the position",
        "Chase the escaping enemies",
        "Kill all the enemies",
        "Chase the escaping enemies",
        "Kill all the enemies",
        "Occupy the train",
        "Protect the train",
        "Kill all the enemies",
        "Kill all the enemies",
        "Capture the position",
        "Chase the Helicopter",
        "Destroy the helicopter",
        "Occupy the ship",
        "Capture the position",
        "Chase the train",
        "Occupy the train",
        "Kill all the enemies",
        "Destroy the secret weapon",
        "Chase the train",
        "Kill all the enemies"
    };

    // === Stage Names (2D array: map index -> stage index) ===
    public static String[][] wArr21 = {
        {"沙漠之鹰-1", "沙漠之鹰-2", "沙漠之鹰-3"},
        {"加勒比海盗-1", "加勒比海盗-2", "加勒比海盗-3"},
        {"赌城风云-1", "赌城风云-2", "赌城风云-3"},
        {"雾都之战-1", "雾都之战-2", "雾都之战-3"},
        {"非洲战场-1", "非洲战场-2", "非洲战场-3"},
        {"虎鲨行动-1", "虎鲨行动-2", "虎鲨行动-3", "虎鲨行动-4", "虎鲨行动-5"},
        {"英雄本色-1", "英雄本色-2", "英雄本色-3", "英雄本色-4", "英雄本色-5"},
        {"澳洲之旅-1", "澳洲之旅-2", "澳洲之旅-3"},
        {"自由之城-1", "自由之城-2", "自由之城-3", "自由之城-4", "自由之城-5"},
        {"拉登之死-1", "拉登之死-2", "拉登之死-3", "拉登之死-4", "拉登之死-5", "拉登之死-6", "拉登之死-7"},
        {"营地"}
    };

    // === Side Tasks (pairs) ===
    public static String[][] wArr22 = {
        {"Use 10 grenades", "Finish with Scout"},
        {"Bomb 10 enemies", "Finish with Sniper"},
        {"Dodge 10 times or less", "Finish with Rocketer"},
        {"Reload 20 times or less", "Don't use grenades"},
        {"Don't detonate any mines", "Finish with full HP"},
        {"Stab 10 enemies", "Don't use grenades"},
        {"Bomb 10 enemies", "Fire 100 times or less"},
        {"Finish with Sniper", "Don't use grenades"},
        {"Use 10 grenades", "Don't detonate any mines"},
        {"Bomb 10 enemies", "Dodge 10 times or less"},
        {"Stab 10 enemies", "Dodge 10 times or less"},
        {"Reload 20 times or less", "Finish with Scout"},
        {"Stab 10 enemies", "Don't use medical"},
        {"Detonate 10 mines", "Use 10 grenades"},
        {"Fire 100 times or less", "Don't detonate any mines"},
        {"Reload 20 times or less", "Don't use grenades"},
        {"Detonate 10 mines", "Finish with Rocketer"},
        {"Finish with Sniper", "Finish with full HP"},
        {"Detonate 10 mines", "Finish with Scout"},
        {"Finish with Rocketer", "Finish with full HP"},
        {"Don't use medical", "Don't use grenades"},
        {"Reload 20 times or less", "Finish with Sniper"},
        {"Stab 10 enemies", "Don't detonate any mines"},
        {"Dodge 10 times or less", "Finish with Rocketer"},
        {"Bomb 10 enemies", "Finish with full HP"},
        {"Reload 20 times or less", "Finish with Scout"},
        {"Use 10 grenades", "Don't detonate any mines"},
        {"Detonate 10 mines", "Stab 10 enemies"},
        {"Dodge 10 times or less", "Don't use grenades"},
        {"Use 10 grenades", "Don't use medical"},
        {"Reload 20 times or less", "Finish with Rocketer"},
        {"Dodge 10 times or less", "Finish with Sniper"},
        {"Fire 100 times or less", "Finish with Sniper"},
        {"Don't detonate any barrels", "Stab 10 enemies"},
        {"Bomb 10 enemies", "Dodge 10 times or less"},
        {"Finish with full HP", "Reload 20 times or less"},
        {"Dodge 10 times or less", "Don't use grenades"},
        {"Detonate 10 mines", "Reload 20 times or less"},
        {"Fire 100 times or less", "Finish with Sniper"},
        {"Don't use medical", "Finish with full HP"}
    };

    // === Military Rank Names ===
    // Military rank names (14 ranks from Private to Legend)
    public static String[] wArr23 = {
        "列兵", "下士", "中士", "上士", "士官",
        "少尉", "中尉", "上尉", "少校", "中校",
        "上校", "准将", "英雄", "传奇"
    };

    // === Tips and Help Texts ===
    // The strings contain formatting markers such as #n, #1 and #0
    public static String[] wArr24 = {
        "装备品质:#n白色<绿色<蓝色<紫色<橙色",
        "突击兵能力：#n移动速度 +20%#n最大生命 +20%",
        "狙击手能力：#n武器威力 +20%#n护甲恢复 +20%",
        "爆破手能力：#n手榴弹威力 +20%#n护甲容量 +20%",
        "突击兵使用：#n冲锋枪（Sub machine gun）#n突击步枪（Assault rifle）#n所有种类散弹枪（Shotgun）",
        "狙击手使用：#n所有种类狙击枪#n（Sniper rifle）",
        "爆破手使用：#n所有种类火箭筒#n（Rocket propelled grenade）",
        "使用#1手榴弹#0可以对敌人造成大量伤害。",
        "想要#1躲避#0敌人的攻击吗？#n水平滑动你的手指吧！",
        "你的护甲容量能够#1自动恢复#0！随时随地休息吧！",
        "勋章拥有很多#1特别#0的效果，逐个尝试吧！",
        "工程师能够#1升级#0你的武器。#n你会变得更加#1厉害#0哦！",
        "#1商店#0中的商品是会改变的。#n经常去看看，或许会有#1惊喜#0！",
        "在所有行动中取得传奇称号，就可以获得#1无限金钱#0！",
        "想要#1躲避#0敌人的攻击吗？#n水平滑动你的手指吧！",
        "想要#1躲避#0敌人的攻击吗？#n水平滑动你的手指吧！",
        "想要#1躲避#0敌人的攻击吗？#n水平滑动你的手指吧！",
        "每一把武器都会有隐藏属性，#n尤其是品质更高的那些！",
        "#1金钱#0不够用了吗？#n去#1商店#0里转转吧。",
        "#1能量#0不够用了吗？#n去#1商店#0里转转吧。"
    };

    // === Character Profiles ===
    // Character and class information
    public static String[][] wArr25 = {
        {"Scout: Jack Li", "'Snow Leopard' commando of China", "Data:A hero return from the Vietnam war.He killed thirty", "Vietnamese agents in an ambushto battle.The only end", "of he's enemy is felling in the hail of bullets."},
        {"Sniper: Pavlyuchenko", "'Alpha' unit of Russian", "Data:Known as 'Ghost Killer' he specializes in secret", "warfare and reconnaissance missions.He could maintain", "calm even under strong pressure."},
        {"Rocketer: Tony William", "'Eagle' special forces of USA", "Data:Irritable and reckless,he was known as'Doom Bomb'", "because of his pPerformance in the operation'Red wing'", "in Kunar mountains of Afghanistan."}
    };

    // === Mission Briefings ===
    // Mission briefing text for each mission (10 entries)
    public static String[] wArr26 = {
        "紧急任务！有一群火力强大的恐怖分子现踪沙乌地阿拉伯，反恐小组赶往后却音讯全无，研判全遭歼灭，你们霹雳特勤组是和平的最后希望了！摧毁恐怖分子的所有秘密基地，并拯救当地人民。",
        "索马利亚海域的海盗猖狂已久，不仅截船掳人，甚至连英国皇家舰队都曾惨遭偷袭！这次的任务就是要将他们彻底歼灭，恢复这条重要海上丝路的畅通！",
        "一群拥枪自重的恐怖分子攻击了拉斯维加斯赌城，他们正经由高速公路返回贼窝中，去吧！霹雳特勤组，将他们一网打尽，他们的武器配备精良，要小心点。",
        "一群不速之客攻击了某国驻伦敦的大使馆，对该国提出了严苛的勒索诉求，快搭乘高速列车前往伦敦执行灭敌任务，拯救大使馆人员。",
        "一个国际维和组织部队在北非遭到恐怖分子围剿，霹雳特勤组必须火速前往当地，并协助维和部队反击敌人，此趟任务极為艰难，祝好运！",
        "一艘载运了美军最新机密武器的舰艇遭到了恐怖分子的潜艇舰队攻击，霹雳特勤组必须驰援美军舰艇抵挡攻击，并确保他们安全返抵港口。",
        "一群异常兄残的恐怖份子在香港出现了！你们霹雳特群组必须协助香港特警消灭这些与黑帮掛勾的恐怖份子，恢复香港的治安。",
        "协助澳洲特别部队对抗恐怖份子的侵袭，并且解除恐怖分子的大规模伤害性武器，维持澳洲的和平！",
        "纽约，自由的大都会，美国金融中心大楼，正遭受恐怖份子攻击，你们快出动歼灭这些恶棍，阻止金融风暴发生。",
        "奥萨玛，宾拉登，911事件的幕后的主谋虽美方表示已将他击毙，但我们发现那只是傀儡，本尊的踪迹，据线报正在巴基斯坦，快把握机会杀了他，将这些可恶的恐怖份子轰个稀巴烂！"
    };

    // === Character Dialogues ===
    public static String[][] wArr27 = {
        {"嘿！大兵！", "你的武器可以升级哦！", "我来帮你看看吧。"},
        {"欢迎来到士兵营地，", "您能在这里调整装备。", "去和大家打个招呼吧。"},
        {"你好啊，伙计。我是商店管理员。", "来看看我这裡有没有你需要的东西。"},
        {"我是工程师，哈哈。", "想让你的武器变得更强？", "告诉你，找对人了！"},
        {"我是军火大亨,想从我", "这获得高品质武器就要", "看你的运气了."},
        {"很高兴见到你，我是你的仓库管理员。", "你获得的所有装备都会放在我这，", "送你一件护甲吧，就在仓库里。"},
        {"护甲能够吸收所有的伤害，", "来保护你的生命值，", "除非护甲容量为0。"},
        {"杂兵众多的关卡推荐使", "用Scout,【换枪】更换到", "SMG,射速极快."},
        {"警报！警报！重点目标出现!", "水平滑动你的手指，就可以躲避攻击。"},
        {"Sniper适合解决处于同", "一直线的敌人,【换枪】更", "换到重狙,效果明显."},
        {"遇到密集重型武器可使", "用Rocketer,【换枪】切换到", "重型火箭筒威力最大."},
        {"前方出现敌人武装直升", "机,可用【手榴弹】投掷手榴弹", "攻击."}
    };

    // === Game Name ===
    public static String gameName = "反恐奇兵";

}
