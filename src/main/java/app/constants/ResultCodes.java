/*
 * Integer result codes from 100 to 107, skipping 102.
 */
package app.constants;

/**
 * @Desc 接口返回码
 */
public interface ResultCodes {
    int CODE_100 = 100;
    int CODE_101 = 101;
    int CODE_103 = 103;
    int CODE_104 = 104;
    int CODE_105 = 105;
    int CODE_106 = 106;
    int CODE_107 = 107;
}
