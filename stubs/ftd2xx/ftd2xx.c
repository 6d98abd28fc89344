/*
 * Stand-in for the FTDI D2XX driver and the relay board behind it. No FTDI chip, relay board or
 * TCN75 sensor is on these machines, so this library takes the driver's place under the real
 * FTD2xxJ binding (the build puts it at /natives/linux-ARCH/libftd2xx.so, ahead of the binding's
 * own driver) and simulates one board:
 *   - one device, serial number from RELAYBOARD_SERIAL (default RB000001); none when
 *     RELAYBOARD_ABSENT is set to anything but 0;
 *   - asynchronous bit-bang: a written byte sets the pins of the direction mask, a read returns
 *     the pin byte (outputs as written, inputs as the board drives them, high when undriven);
 *   - the relays are the output bits 0x02, 0x08, 0x20 and 0x80 and keep their state; each change
 *     is written as a decimal number to the file RELAYBOARD_RELAYS_FILE names, if set;
 *   - a TCN75 on the clock (0x40) and data (0x10) lines answering the 2-wire read of the register
 *     its pointer byte selects: the temperature (pointer 0), in degrees C read at each read from
 *     the file RELAYBOARD_TEMP_FILE names, else from RELAYBOARD_TEMP, else 21.5; the
 *     configuration (0), hysteresis (75 C) and set point (80 C) registers at pointers 1 to 3;
 *   - a 64-byte EEPROM user area kept in the file RELAYBOARD_EEPROM_FILE names (in memory if
 *     unset).
 * Only the entry points the program reaches through the binding are here.
 */
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

enum { FT_OK, FT_INVALID_HANDLE, FT_DEVICE_NOT_FOUND, FT_DEVICE_NOT_OPENED, FT_IO_ERROR,
       FT_INVALID_PARAMETER = 6, FT_EEPROM_READ_FAILED = 11, FT_EEPROM_WRITE_FAILED = 12 };

#define CLOCK 0x40
#define DATA 0x10
#define RELAYS 0xAA
#define SENSOR_ADDRESS 0x4F
#define UA_SIZE 64

enum sensor_state { IDLE, RECEIVE, ACK, SEND, MASTER_ACK };

static struct board {
    int open;
    unsigned char mask, mode, latch;
    int relays;                     /* last relay bits reported, -1 before the first */
    int scl, sda;                   /* line levels after the last change */
    enum sensor_state state;
    int bits, shift, addressed, reading, byte_index, pointer;
    int pull_low;                   /* the sensor holds the data line low */
    unsigned char word[2];
    unsigned char eeprom[UA_SIZE];
} board = { .relays = -1, .scl = 1, .sda = 1 };

static const char *serial(void)
{
    const char *s = getenv("RELAYBOARD_SERIAL");
    return (s && *s) ? s : "RB000001";
}

static int present(void)
{
    const char *s = getenv("RELAYBOARD_ABSENT");
    return !(s && *s && strcmp(s, "0") != 0);
}

static int valid(void *handle)
{
    return handle == &board && board.open;
}

static double temperature(void)
{
    const char *path = getenv("RELAYBOARD_TEMP_FILE"), *value = getenv("RELAYBOARD_TEMP");
    double t = (value && *value) ? atof(value) : 21.5;
    FILE *f = path ? fopen(path, "r") : NULL;
    if (f) {
        if (fscanf(f, "%lf", &t) != 1)
            t = 21.5;
        fclose(f);
    }
    return t;
}

/* The register read: 9-bit two's complement in half degrees, sign first, rest of byte 2 zero. */
static void load_register(void)
{
    static const double fixed[] = { 0, 0, 75, 80 };
    long half = lround((board.pointer ? fixed[board.pointer] : temperature()) * 2);
    if (half < -110) half = -110;
    if (half > 250) half = 250;
    unsigned v = ((unsigned)half & 0x1FF) << 7;
    board.word[0] = v >> 8;
    board.word[1] = v & 0xFF;
}

static unsigned char pins(void)
{
    unsigned char mask = board.mode ? board.mask : 0;
    unsigned char in = (unsigned char)~mask;
    if (board.pull_low)
        in &= (unsigned char)~DATA;
    return (board.latch & mask) | in;
}

static void report_relays(void)
{
    const char *path = getenv("RELAYBOARD_RELAYS_FILE");
    int relays = board.latch & RELAYS;
    if (relays == board.relays)
        return;
    board.relays = relays;
    if (!path)
        return;
    char next[4096];                    /* written beside it, then renamed, so readers see whole files */
    snprintf(next, sizeof next, "%s.next", path);
    FILE *f = fopen(next, "w");
    if (f) {
        fprintf(f, "%d\n", relays);
        if (fclose(f) == 0)
            rename(next, path);
    }
}

static void present_bit(void)
{
    board.pull_low = !((board.word[board.byte_index] << board.bits) & 0x80);
}

static void rising_edge(int sda)
{
    switch (board.state) {
    case RECEIVE:
        board.shift = (board.shift << 1) | sda;
        if (++board.bits == 8) {
            if (board.addressed || (board.shift >> 1) == SENSOR_ADDRESS) {
                if (board.addressed)
                    board.pointer = board.shift & 3;
                else
                    board.reading = board.shift & 1;
                board.addressed = 1;
                board.state = ACK;
            } else {
                board.state = IDLE;
            }
        }
        break;
    case SEND:
        if (++board.bits == 8)
            board.state = MASTER_ACK;
        break;
    case MASTER_ACK:
        /* an acknowledge asks for the second byte, anything else ends the read */
        board.state = (!sda && board.byte_index == 0) ? SEND : IDLE;
        board.byte_index++;
        board.bits = 0;
        break;
    default:
        break;
    }
}

static void falling_edge(void)
{
    board.pull_low = 0;
    switch (board.state) {
    case ACK:
        if (board.bits == 8) {          /* acknowledge slot */
            board.pull_low = 1;
            board.bits = 9;
        } else if (board.reading) {     /* after the acknowledge the read begins */
            load_register();
            board.state = SEND;
            board.bits = 0;
            board.byte_index = 0;
            present_bit();
        } else {
            board.state = RECEIVE;
            board.bits = 0;
            board.shift = 0;
        }
        break;
    case SEND:
        present_bit();
        break;
    default:
        break;
    }
}

/* Follows the lines after the pins changed: start and stop conditions, then clock edges. */
static void lines_changed(void)
{
    unsigned char p = pins();
    int scl = !!(p & CLOCK);
    if (board.scl && !scl)
        falling_edge();
    p = pins();
    int sda = !!(p & DATA);
    if (board.scl && scl && board.sda != sda) {
        if (!sda) {                     /* start or repeated start */
            board.state = RECEIVE;
            board.bits = 0;
            board.shift = 0;
            board.addressed = 0;
            board.reading = 0;
        } else {                        /* stop */
            board.state = IDLE;
        }
        board.pull_low = 0;
    } else if (!board.scl && scl) {
        rising_edge(sda);
    }
    board.scl = scl;
    board.sda = !!(pins() & DATA);
    report_relays();
}

static void load_eeprom(void)
{
    const char *path = getenv("RELAYBOARD_EEPROM_FILE");
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (f) {
        memset(board.eeprom, 0, UA_SIZE);
        if (fread(board.eeprom, 1, UA_SIZE, f) == 0)
            memset(board.eeprom, 0, UA_SIZE);
        fclose(f);
    }
}

static int save_eeprom(void)
{
    const char *path = getenv("RELAYBOARD_EEPROM_FILE");
    if (!path)
        return 1;
    FILE *f = fopen(path, "wb");
    if (!f)
        return 0;
    int ok = fwrite(board.eeprom, 1, UA_SIZE, f) == UA_SIZE;
    return fclose(f) == 0 && ok;
}

int FT_CreateDeviceInfoList(unsigned *count)
{
    *count = present() ? 1 : 0;
    return FT_OK;
}

int FT_GetDeviceInfoDetail(unsigned index, unsigned *flags, unsigned *type, unsigned *id,
                           unsigned *location, char *serial_number, char *description,
                           void **handle)
{
    if (!present() || index != 0)
        return FT_DEVICE_NOT_FOUND;
    *flags = board.open ? 1 : 0;
    *type = 5;                          /* FT232R */
    *id = 0x04036001;
    *location = 0x11;
    snprintf(serial_number, 16, "%s", serial());
    snprintf(description, 64, "%s", "FT232R USB UART");
    *handle = board.open ? &board : NULL;
    return FT_OK;
}

int FT_OpenEx(const char *serial_number, unsigned flags, void **handle)
{
    if (!present() || flags != 1 || strcmp(serial_number, serial()) != 0)
        return FT_DEVICE_NOT_FOUND;
    if (board.open)
        return FT_DEVICE_NOT_OPENED;
    board.open = 1;
    load_eeprom();
    *handle = &board;
    return FT_OK;
}

int FT_Close(void *handle)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    board.open = 0;
    return FT_OK;
}

int FT_SetBaudRate(void *handle, unsigned baud)
{
    return valid(handle) ? (baud ? FT_OK : FT_INVALID_PARAMETER) : FT_INVALID_HANDLE;
}

int FT_SetBitMode(void *handle, unsigned char mask, unsigned char mode)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    board.mask = mask;
    board.mode = mode;
    lines_changed();
    return FT_OK;
}

int FT_Purge(void *handle, unsigned which)
{
    return valid(handle) ? FT_OK : FT_INVALID_HANDLE;
}

int FT_Write(void *handle, const unsigned char *buffer, unsigned length, unsigned *written)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    for (unsigned i = 0; i < length; i++) {
        board.latch = buffer[i];
        lines_changed();
    }
    *written = length;
    return FT_OK;
}

int FT_Read(void *handle, unsigned char *buffer, unsigned length, unsigned *read)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    for (unsigned i = 0; i < length; i++)
        buffer[i] = pins();
    *read = length;
    return FT_OK;
}

int FT_EE_UASize(void *handle, unsigned *size)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    *size = UA_SIZE;
    return FT_OK;
}

int FT_EE_UARead(void *handle, unsigned char *buffer, unsigned length, unsigned *read)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    if (length > UA_SIZE)
        return FT_EEPROM_READ_FAILED;
    memcpy(buffer, board.eeprom, length);
    *read = length;
    return FT_OK;
}

int FT_EE_UAWrite(void *handle, const unsigned char *buffer, unsigned length)
{
    if (!valid(handle))
        return FT_INVALID_HANDLE;
    if (length > UA_SIZE)
        return FT_EEPROM_WRITE_FAILED;
    memcpy(board.eeprom, buffer, length);
    return save_eeprom() ? FT_OK : FT_EEPROM_WRITE_FAILED;
}
