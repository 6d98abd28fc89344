/*
 * Reads a temperature sensor through two bit-banged pins of an FTDI device, averages the readings,
 * tracks the minimum and maximum, and switches up to four relay bits by threshold rules. run loops
 * forever. While JalteLinView.connected is set, it carries out an I2C-style exchange by changing
 * clock bit 64 and data bit 16 inside relayByte and writing that byte, so relay bits 128, 32, 8
 * and 2 are re-sent at every bus step. During the read phase SetClock, SetData, readData and
 * applyBitMode work on the live pin levels and share bitMode as the current direction mask. Public
 * static fields pass results and requests between run and the view.
 */
package jaltelin;

import com.ftdi.BitModes;
import com.ftdi.FTD2XXException;

import java.io.IOException;

import javax.swing.ImageIcon;

public class TCN75 implements Runnable {
   static byte BM;
   /**
    * The one byte written to the device at every bus step. Besides the clock and data bits it
    * carries relay bits 128, 32, 8 and 2, which the mode rules in run set and clear, so each clock
    * or data change also re-sends the current relay outputs.
    */
   static public byte[] relayByte = new byte[1];
   
   /**
    * Relay on/off flags as returned by updateIcons, index 0 for bit 128 through index 3 for bit 2.
    * run replaces the array whenever it calls updateIcons.
    */
   static public int[] relayStates = new int[4];
   
   static public float displayTemp = 0.0F;
   
   // bitMode: current bit-bang direction mask, pendingByte: relay byte requested from outside
   static byte bitMode, pendingByte;
   
   /**
    * Milliseconds waited between most clock and data changes. Each bit sent costs three such
    * waits, about 30 ms, and some steps use fixed 20 or 50 ms waits instead.
    */
   int clockDelay = 10;
   /**
    * newTemp holds the decoded raw reading and then, on a valid pass, is replaced by the rounded
    * average. oldTemp takes that value at the start of the next pass so the mode rules can compare
    * the two.
    */
   float newTemp;
   float oldTemp;
   // number of samples in the averaging history
   static public int sampleCount = 0;
   static public float maxTemp = -40.0F, minTemp = 100.0F;
   /**
    * reading is true only while run is inside a pass. writePending asks run to write pendingByte,
    * and run clears it once the byte is written. Both are volatile, so a change made by another
    * thread is seen by the loop.
    */
   static public volatile boolean reading = false, writePending = false;
   /**
    * Set from the last bit of the second byte read: a 0 there makes the pass valid, while a 1
    * skips averaging, relay rules and display updates and clears Display.recording.
    */
   static public boolean validReading = false;
   
   /**
    * BMLo and BMHi are bit-bang direction masks, in which a set bit makes that pin an output. They
    * differ only in bit 16, the data bit, so BMHi drives data and BMLo lets the sensor drive it.
    * Clock 64 and relay bits 128, 32, 8 and 2 are outputs in both.
    */
   static int BMLo = 0xEA;
   static int BMHi = 0xFA;
   /**
    * Each Off mask is 255 minus its On bit (239 = 255 - 16, 191 = 255 - 64), so ANDing with it
    * clears just that line and leaves the relay bits in the byte unchanged.
    */
   static int OnDataBit = 16;
   static int OffDataBit = 239;
   static int OnClockBit = 64;
   static int OffClockBit = 191;
   /**
    * Newest-first list of rounded valid readings: index 0 is the latest, and run averages the
    * first sampleCount entries.
    */
   static float[] history = new float[256];
   /**
    * Rounds to the given decimal places: roundTo(21.347, 1) = round(213.47) / 10 = 21.3. A negative
    * count throws IllegalArgumentException.
    */
   public static final float roundTo( final double value, final int places )
   {
      if ( places < 0 )
         throw new IllegalArgumentException();
      long factor = (long)Math.pow( 10, places );
      // Math.round on a double returns a long. Casting it to float before dividing by factor keeps
      // the fraction, since long division would truncate 213 / 10 to 21.
      return( (float)Math.round( value * factor ) / factor );
   }

   /**
    * Waits td milliseconds. An interrupt just ends the wait early and is discarded, so the caller
    * carries on with its next bus step either way.
    */
   public static final void pause( int td ) {
      try {
         Thread.sleep( td );
      } catch ( InterruptedException ex ) {} 
   }
   
   /**
    * dataOut 0 selects BMLo, making data an input; any other value selects BMHi. With keepPins true,
    * the pins are read first and the same byte is written back after the mode change, so outputs
    * keep their levels.
    */
   public static final void applyBitMode( int dataOut, int pinByte, boolean keepPins ) throws FTD2XXException {
      byte[] pins = new byte[1];
      // Reading the pins before the mode change lets the same levels be written back afterwards.
      // run always passes false, so on its calls no pin byte is read or written.
      if ( keepPins ) {
         JalteLinView.ftDevice.purgeBuffer( true, true );
         JalteLinView.ftDevice.purgeBuffer( true, true );
         JalteLinView.ftDevice.read( pins, 0, 1 );
      }
      // bitMode is kept as a field because readData, SetClock and SetData reapply it on every
      // call. Leaving it stale would flip the data direction on their next call.
      if ( dataOut == 0 ) {
         bitMode = (byte)BMLo;
      }
      else {
         bitMode = (byte)BMHi;
      }
      JalteLinView.ftDevice.setBitMode( bitMode, BitModes.BITMODE_ASYNC_BITBANG );
      if ( keepPins ) {
         JalteLinView.ftDevice.write( pins, 0, 1 );
      }
   }
   
   /**
    * Returns 1 when the data pin is high and 0 when low. bitMode is reapplied first, so the current
    * direction is kept.
    */
   public static final int readData() throws FTD2XXException {
      byte[] pins = new byte[1];
      // Reapplying bitMode keeps the direction chosen last by run or applyBitMode. The purges
      // clear buffered bytes so that the one-byte read returns the current pin levels.
      JalteLinView.ftDevice.setBitMode( bitMode, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( pins, 0, 1 );
      // Only bit 16 is tested, so clock and relay bits in the pin byte do not matter: a pin byte
      // of 0xFA returns 1, and 0xEA returns 0.
      if ( ( pins[0] & OnDataBit ) == 0 ) {
         return( 0 );
      }
      return( 1 );
   }
   
   
   /**
    * Sets the clock line for any nonzero tf and clears it for 0, by read-modify-write on the live
    * pin byte rather than on relayByte, so relayByte is not updated here. For example, pins read
    * as 18 with tf 1 become 18 | 64 = 82, and 82 with tf 0 becomes 82 & 191 = 18.
    */
   public static final void SetClock( int tf ) throws FTD2XXException {
      byte[] pins = new byte[1];
      JalteLinView.ftDevice.setBitMode( bitMode, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( pins, 0, 1 );
      if ( tf == 0 ) {
         pins[0] &= OffClockBit;
      }
      else {
         pins[0] |= OnClockBit;
      }
      JalteLinView.ftDevice.write( pins, 0, 1 );
   }
   
   /**
    * Works like SetClock, on data bit 16 with mask 239. The level only reaches the line while
    * bitMode makes data an output, which is why run calls applyBitMode(1, ...) before SetData(0).
    */
   public static final void SetData( int tf ) throws FTD2XXException {
      byte[] pins = new byte[1];
      JalteLinView.ftDevice.setBitMode( bitMode, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( pins, 0, 1 );
      if ( tf == 0 ) {
         pins[0] &= OffDataBit;
      }
      else {
         pins[0] |= OnDataBit;
      }
      JalteLinView.ftDevice.write( pins, 0, 1 );
   }
   
   /**
    * Bit 128 maps to index 0 and stateLabel1, 32 to 1, 8 to 2 and 2 to 3. This runs opposite to the
    * mode order, so mode1's bit 2 shows on stateLabel4. Lookup 878 is used for a clear bit and 907
    * for a set one.
    */
   public static final int[] updateIcons(int relayBits)
   {
    // Each call builds new icons for all four labels whether or not a bit changed. Only bits 128,
    // 32, 8 and 2 are tested, so the clock and data bits in relayBits are ignored.
    int[] states = new int[4];
    if ((relayBits & 128) == 0)
    {
     states[0] = 0;
     JalteLinView.stateLabel1.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878))));
    }
    else
    {
     states[0] = 1;
     JalteLinView.stateLabel1.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907))));
    }

    if ((relayBits & 32) == 0)
    {
     states[1] = 0;
     JalteLinView.stateLabel2.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878))));
    }
    else
    {
     states[1] = 1;
     JalteLinView.stateLabel2.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907))));
    }
    
    if ((relayBits & 8) == 0)
    {
     states[2] = 0;
     JalteLinView.stateLabel3.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878))));
    }
    else
    {
     states[2] = 1;
     JalteLinView.stateLabel3.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907))));
    }
    
    if ((relayBits & 2) == 0)
    {
     states[3] = 0;
     JalteLinView.stateLabel4.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878))));
    }
    else
    {
     states[3] = 1;
     JalteLinView.stateLabel4.setIcon(new ImageIcon(JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907))));
    }
    return states;
    }
   
   /**
    * This loop never ends. While monitoring is set, each pass sends the command bytes, reads two
    * bytes over the bit-banged lines, updates the average, min/max and relays, then waits about
    * one second. Otherwise it checks again every 50 ms. reading is true for the duration of a pass.
    */
   public final void run() {
      int i, outByte, step;
      int bit;
      float raw;
      int bitValue, sign;
      // sampleCount starts at 1, so the first average divides by one sample and never by zero.
      // After that run only increments it, up to BufferSize.
      sampleCount = 1;
      while ( true ) {
         // While not connected, the body is skipped and only the 50 ms sleep at the end runs, so
         // the flag is checked about 20 times a second.
         if ( JalteLinView.connected ) {
            reading = true;
            // parameters is taken once per pass for the mode rules. The buffer limit and the
            // displayTemp units are read from JalteLinView.settings again later in the same pass.
            Parameters parameters = JalteLinView.settings;
            // raw and sign are reset each pass because the read loops only add to raw.
            raw = 0.0F;
            sign = 1;
            try {
               // The progress bar marks the steps of a pass: 5 at the start, then 25, 50, 75, 90,
               // and 100 at the end.
               JalteLinView.progressBar.setValue( 5 );
               JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 669 ) );
               // The data line must be an output (BMHi) before the start condition. bitMode is set
               // too, so later helper calls keep this direction.
               bitMode = (byte)BMHi;
               JalteLinView.ftDevice.setBitMode( bitMode, BitModes.BITMODE_ASYNC_BITBANG );
               JalteLinView.ftDevice.purgeBuffer( true, true );
               // start condition: data falls while clock is high
               relayByte[0] |= (byte)OnDataBit; 
               JalteLinView.ftDevice.write( relayByte );  
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(10);
               relayByte[0] &= (byte)OffDataBit;
               JalteLinView.ftDevice.write( relayByte );  
               // Lowering the clock after the data drop completes the start. From here on, data
               // changes only while the clock is low, because a change while it is high would read
               // as another start or a stop.
               relayByte[0] &= (byte)OffClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause( clockDelay );
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(685));
               JalteLinView.progressBar.setValue( 25 );
               // shift out the byte, most significant bit first
               outByte = 0x9E;
               // outByte is an int, so the shift pushes sent bits above bit 7. Only bit 128 is tested,
               // so those higher bits never matter.
               for ( i = 0; i <= 7; i++ ) {
                  // Each bit sets the clock low, puts bit 128 of outByte on data, then raises the
                  // clock, so the data level is stable when the clock rises.
                  relayByte[0] &= (byte)OffClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  if ( ( outByte & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit; 
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause( clockDelay );
                  relayByte[0] |= (byte)OnClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  outByte <<= 1;
               }
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(702));
               JalteLinView.progressBar.setValue( 50 );
               // A ninth clock pulse follows the byte while data is still driven from this side,
               // because bitMode is BMHi. The data level during this pulse is never read.
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(clockDelay);
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(clockDelay);
               // The pointer byte 0x00 selects the temperature register for the read that follows.
               outByte = 0x00;
               // Uses the same shifting as the first byte. With outByte 0, every bit takes the
               // clear branch, so data stays low for all eight clocks.
               for ( i = 0; i <= 7; i++ ) {
                  relayByte[0] &= (byte)OffClockBit;
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  if ( ( outByte & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause(clockDelay);
                  relayByte[0] |= (byte)OnClockBit;
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  outByte <<= 1;
               }          
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(720));
               JalteLinView.progressBar.setValue( 75 );
               // A ninth clock follows the pointer byte, with 20 ms waits. The clock is left low
               // so that raising data next does not form a stop.
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               relayByte[0] |= (byte)OnClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               // repeated start condition
               relayByte[0] |= (byte)OnDataBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               relayByte[0] |= (byte)OnClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               relayByte[0] &= (byte)OffDataBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(clockDelay);
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               // This byte differs from the first only in its lowest bit, which is set here.
               // Because of the MSB-first shift, that bit goes out last.
               outByte = 0x9F;
               for ( i = 0; i <= 7; i++ ) {
                  relayByte[0] &= (byte)OffClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  if ( ( outByte & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit;  
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit; 
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause(clockDelay);
                  relayByte[0] |= (byte)OnClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(clockDelay);
                  outByte <<= 1;
               }           
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(739));
               JalteLinView.progressBar.setValue( 90 );
               // The clock goes low before the data line is released by switching to BMLo, so the
               // sensor can then drive data. bitMode is updated with it, so readData and SetClock
               // keep data as an input.
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               // switch the data line to input
               bitMode = (byte)BMLo;
               JalteLinView.ftDevice.setBitMode( (byte)BMLo, BitModes.BITMODE_ASYNC_BITBANG );
               // One more clock pulse follows in input mode, then a 50 ms wait before the bits are
               // read.
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(clockDelay);
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(50);
               outByte = 0;
               // first bit is the sign, the rest are the integer part
               for ( bit = 0; bit <= 7; bit++ ) {
                  // In this loop, data is sampled while the clock is low, before it rises.
                  // SetClock and readData each reapply bitMode and read the pins, so every bit
                  // costs several device calls.
                  SetClock( 0 );
                  pause(clockDelay);
                  bitValue = readData();
                  SetClock( 1 );
                  pause(clockDelay);
                  if ( bit == 0 ) {
                     if ( bitValue == 0 ) {
                        sign = 1;
                     }
                     else {
                        sign = -1;
                     }
                  }
                  else {
                     // Bits 1 to 7 of the first byte are weighted 2^(8-bit), from 128 down to 2.
                     // That leaves weight 1 for the first bit of the second byte, and bit 0 only
                     // sets sign. For example, bits 0,0,0,1,0,1,1,0 give raw = 32+8+4 =
                     // 44.
                     raw = (int)( raw + bitValue * Math.pow( 2, 8 - bit ) );
                  }
               }
               // Between the two bytes this side takes the data line with applyBitMode(1, ...),
               // holds it low through one clock pulse, then hands it back with applyBitMode(0,
               // ...). That is the I2C acknowledge that lets the sensor send its second byte.
               SetClock( 0 );
               applyBitMode( 1, relayByte[0], false );
               SetData( 0 );
               pause(20);
               SetClock( 1 ); 
               pause(20);
               SetClock( 0 );
               pause(10);
               applyBitMode( 0, relayByte[0], false );
               // Here data is read after the clock rises, unlike in the first loop. Only bits 0
               // and 7 of this byte are used: bit 0 adds 1 to raw and bit 7 decides validReading,
               // while bits 1 to 6 are read and discarded.
               for ( bit = 0; bit <= 7; bit++ ) {
                  SetClock( 0 );
                  pause(clockDelay);
                  SetClock( 1 );
                  pause(clockDelay);
                  bitValue = readData();
                  if ( ( bit == 0 ) && ( bitValue == 1 ) ) {
                     raw = (int)( raw + 1.0D );
                  }
                  if ( bit == 7 ) {
                     if ( bitValue == 1 ) {
                        validReading = false;
                     }
                     else {
                        validReading = true;
                     }
                  }
               }
               // With the sign set, the sign counts as -256 before halving. raw = 250 gives (250 -
               // 256) / 2 = -3.0, and raw = 255 gives -0.5.
               if ( sign == -1 ) {
                  raw = (float)( ( raw - 256.0D ) / 2.0D );
               }
               else {
                  // Without the sign, raw counts half units: raw 45, the 44 from the first byte
                  // plus a set first bit of the second, gives 22.5.
                  raw /= 2.0F;
               }
               // oldTemp keeps the newTemp of the previous pass. That is the average when that pass was
               // valid, the raw reading when it was not, and 0 on the first pass.
               oldTemp = newTemp;
               newTemp = raw;
               float lastTemp, lowBand2, lowBand1, temp, highBand2, sum;
               float highBand1;
               if ( validReading ) {
                  temp = 0.0F;
                  lastTemp = 0.0F;
                  lowBand2 = 0.0F;
                  lowBand1 = 0.0F;
                  highBand2 = 0.0F;                  
                  // These two labels show the unaveraged reading. The main labels set further down
                  // show the average.
                  JalteLinView.rawCelsiusLabel.setText( String.valueOf( newTemp ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.rawFahrenheitLabel.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( newTemp ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );  
                  // sum starts from the number parsed from lookup 771, then the newest sampleCount
                  // history values are added to it.
                  sum = Float.valueOf( StringLookup.INSTANCE.getString( 771 ) );
                  // Shifting the history up by one writes history[sampleCount]. sampleCount can reach
                  // BufferSize, so BufferSize must stay at 255 or less for the 256-slot array.
                  for ( i = sampleCount - 1; i >= 0; i-- ) {
                	  history[i+1] = history[i];
                  }
                  // The raw value is rounded to one place before it enters history, so the average
                  // is taken over rounded samples.
                  newTemp = roundTo( newTemp, 1 );
                  // With sampleCount 3, the shift moves [2] to [3], [1] to [2] and [0] to [1], and
                  // the new value lands in [0]. The sum reads [0] to [2], so the value pushed into
                  // [3] is not counted.
                  history[0] = newTemp;
                  for ( i = 0; i < sampleCount; i++ ) {
                         sum += history[i];
                  }
                  newTemp = sum / sampleCount;
                  newTemp = roundTo( newTemp, 1 );
                  // Incrementing after the average means pass n averages n samples until
                  // BufferSize caps the count. From then on the oldest sample drops out of each
                  // sum.
                  if ( sampleCount < JalteLinView.settings.BufferSize ) {
                         sampleCount += 1;
                  }
                  // minTemp starts at 100 and maxTemp at -40, so the first valid average replaces both
                  // unless it lies outside that range.
                  if ( minTemp > newTemp ) {
                         minTemp = newTemp;
                  }
                  if ( maxTemp < newTemp ) {
                         maxTemp = newTemp;
                  }
                  JalteLinView.minCelsiusLabel.setText( String.valueOf( minTemp ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.maxCelsiusLabel.setText( String.valueOf( maxTemp ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.minFahrenheitLabel.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( minTemp ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  JalteLinView.maxFahrenheitLabel.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( maxTemp ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  temp = 0.0F;
                  lastTemp = 0.0F;
                  // temp is this pass's average and lastTemp the previous one, both in the chosen units. A
                  // tempunits value other than 1 or 2 leaves both at 0, so temp >= lastTemp holds and
                  // every limit is compared against 0.
                  if ( parameters.tempunits == 1 ) {
                     temp = newTemp;
                     lastTemp = oldTemp;
                  }
                  if ( parameters.tempunits == 2 ) {
                     temp = roundTo( SysFunc.celsiusToFahrenheit( newTemp ), 2 );
                     lastTemp = roundTo( SysFunc.celsiusToFahrenheit( oldTemp ), 2 );
                  }
                  // Each band is half its setting: LH1 = 3 gives lowBand1 = 1.5. With LT1 = 20 in
                  // mode 1, the bit goes on once temp is above 21.5 and not lower than last pass,
                  // and off once it is below 18.5 and falling. In between it keeps its state.
                  lowBand1 = parameters.LH1 / 2.0F;
                  highBand1 = parameters.HH1 / 2.0F;
                  lowBand2 = parameters.LH2 / 2.0F;
                  highBand2 = parameters.HH2 / 2.0F;
                  float highBand3;
                  float lowBand3;
                  float lowBand4, highBand4;
                  float clearMask1, setMask1;
                  float clearMask2, setMask2;
                  float clearMask3, setMask3;
                  float clearMask4, setMask4;
                  // The bands for relays 3 and 4 are halved the same way.
                  lowBand3 = parameters.LH3 / 2.0F;
                  highBand3 = parameters.HH3 / 2.0F;
                  lowBand4 = parameters.LH4 / 2.0F;
                  highBand4 = parameters.HH4 / 2.0F;       
                  // mode1 drives bit 2; each clear mask is 255 minus the set bit. temp >= lastTemp means
                  // the value did not fall since the last pass. So in mode 1 the bit goes on when
                  // rising past LT1 plus its band, and off when falling below LT1 minus it. Mode
                  // values outside 1 to 4 leave the bit untouched.
                  switch ( parameters.mode1 ) {
                      case 1:
                           // The masks are floats. The cast to byte goes through int, so 253
                           // becomes the bit pattern 11111101 and clears only bit 2.
                           clearMask1 = 253;
                           setMask1 = 2;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.LT1 + lowBand1 ) ) {
                                 relayByte[0] |= (byte)setMask1;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT1 - lowBand1 ) ) {
                                 relayByte[0] &= (byte)clearMask1;
                           }
                           break;
                      // Mode 2 mirrors mode 1 around HT1: rising above HT1 plus highBand1 clears
                      // the bit and falling below HT1 minus it sets the bit, so the bit ends up
                      // off above the band and on below it.
                      case 2:
                           clearMask1 = 253;
                           setMask1 = 2;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT1 + highBand1 ) ) {
                                 relayByte[0] &= (byte)clearMask1;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.HT1 - highBand1 ) ) {
                                 relayByte[0] |= (byte)setMask1;
                           }
                           break;
                      // Mode 3 keeps the bit on between the two limits. When rising, the bit is
                      // set past LT1 plus its band and cleared past HT1 plus its band, and with
                      // both true the clear runs second and wins. When falling, the order mirrors,
                      // so below LT1 minus its band the clear wins. With LT1 20, HT1 30 and bands
                      // of 1, a rise to 32 sets and then clears the bit in one pass.
                      case 3:
                           clearMask1 = 253;
                           setMask1 = 2;
                           if ( temp >= lastTemp ) {
                              if ( temp > parameters.LT1 + lowBand1 ) {
                                 relayByte[0] |= (byte)setMask1;
                              }
                              if ( temp > parameters.HT1 + highBand1 ) {
                                 relayByte[0] &= (byte)clearMask1;
                              }
                           }
                           else {
                              if ( temp < parameters.HT1 - highBand1 ) {
                                 relayByte[0] |= (byte)setMask1;
                              }
                              if ( temp < parameters.LT1 - lowBand1 ) {
                                 relayByte[0] &= (byte)clearMask1;
                              }
                           }
                           break;
                      // Mode 4 spans both limits: the bit goes on only when rising above HT1 plus
                      // its band and off only when falling below LT1 minus its band, so once on it
                      // stays on down to near LT1.
                      case 4:
                           clearMask1 = 253;
                           setMask1 = 2;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT1 + highBand1 ) ) {
                              relayByte[0] |= (byte)setMask1;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT1 - lowBand1 ) ) {
                              relayByte[0] &= (byte)clearMask1;
                           }
                           break;
                  }
                  // The same four rules apply on bit 8, using LT2/HT2 with bands lowBand2/highBand2.
                  switch ( parameters.mode2 ) {
                      case 1:
                           // 247 is 255 minus 8, so only relay bit 8 is cleared.
                           clearMask2 = 247;
                           setMask2 = 8;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.LT2 + lowBand2 ) ) {
                              relayByte[0] |= (byte)setMask2;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT2 - lowBand2 ) ) {
                              relayByte[0] &= (byte)clearMask2;
                           }
                           break;
                      case 2:
                           clearMask2 = 247;
                           setMask2 = 8;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT2 + highBand2 ) ) {
                              relayByte[0] &= (byte)clearMask2;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.HT2 - highBand2 ) ) {
                              relayByte[0] |= (byte)setMask2;
                           }
                           break;
                      case 3:
                           clearMask2 = 247;
                           setMask2 = 8;
                           if ( temp >= lastTemp ) {
                              if ( temp > parameters.LT2 + lowBand2 ) {
                                 relayByte[0] |= (byte)setMask2;
                              }
                              if ( temp > parameters.HT2 + highBand2 ) {
                                 relayByte[0] &= (byte)clearMask2;
                              }
                           }
                           else {
                              if ( temp < parameters.HT2 - highBand2 ) {
                                 relayByte[0] |= (byte)setMask2;
                              }
                              if ( temp < parameters.LT2 - lowBand2 ) {
                                 relayByte[0] &= (byte)clearMask2;
                              }
                           }
                           break;
                      case 4:
                           clearMask2 = 247;
                           setMask2 = 8;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT2 + highBand2 ) ) {
                              relayByte[0] |= (byte)setMask2;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT2 - lowBand2 ) ) {
                              relayByte[0] &= (byte)clearMask2;
                           }
                           break;
                  }
                  // The same four rules apply on bit 32, using LT3/HT3 with bands lowBand3/highBand3.
                  switch ( parameters.mode3 ) {
                      case 1:
                           // 223 is 255 minus 32, so only relay bit 32 is cleared.
                           clearMask3 = 223;
                           setMask3 = 32;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.LT3 + lowBand3 ) ) {
                              relayByte[0] |= (byte)setMask3;    
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT3 - lowBand3 ) ) {
                              relayByte[0] &= (byte)clearMask3;
                           }
                           break;
                      case 2:
                           clearMask3 = 223;
                           setMask3 = 32;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT3 + highBand3 ) ) {
                              relayByte[0] &= (byte)clearMask3;  
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.HT3 - highBand3 ) ) {
                              relayByte[0] |= (byte)setMask3;
                           }
                           break;
                      case 3:
                           clearMask3 = 223;
                           setMask3 = 32;
                           if ( temp >= lastTemp ) {
                              if ( temp > parameters.LT3 + lowBand3 ) {
                                 relayByte[0] |= (byte)setMask3;
                              }
                              if ( temp > parameters.HT3 + highBand3 ) {
                                 relayByte[0] &= (byte)clearMask3; 
                              }
                           }
                           else {
                              if ( temp < parameters.HT3 - highBand3 ) {
                                 relayByte[0] |= (byte)setMask3;
                              }
                              if ( temp < parameters.LT3 - lowBand3 ) {
                                 relayByte[0] &= (byte)clearMask3;
                              }
                           }
                           break;
                      case 4:
                           clearMask3 = 223;
                           setMask3 = 32;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT3 + highBand3 ) ) {
                              relayByte[0] |= (byte)setMask3;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT3 - lowBand3 ) ) {
                              relayByte[0] &= (byte)clearMask3;
                           }
                           break;
                  }
                  // The same four rules apply on bit 128, using LT4/HT4 with bands
                  // lowBand4/highBand4.
                  switch ( parameters.mode4 ) {
                      case 1:
                           // 127 is 255 minus 128. setMask4 casts to the byte value -128, but OR
                           // and AND act on the same bit pattern, so only bit 128 changes.
                           clearMask4 = 127;
                           setMask4 = 128;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.LT4 + lowBand4 ) ) {
                              relayByte[0] |= (byte)setMask4;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT4 - lowBand4 ) ) {
                              relayByte[0] &= (byte)clearMask4;
                           }
                           break;
                      case 2:
                           clearMask4 = 127;
                           setMask4 = 128;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT4 + highBand4 ) ) {
                              relayByte[0] &= (byte)clearMask4;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.HT4 - highBand4 ) ) {
                              relayByte[0] |= (byte)setMask4;
                           }
                           break;
                      case 3:
                           clearMask4 = 127;
                           setMask4 = 128;
                           if ( temp >= lastTemp ) {
                              if ( temp > parameters.LT4 + lowBand4 ) {
                                 relayByte[0] |= (byte)setMask4;
                              }
                              if ( temp > parameters.HT4 + highBand4 ) {
                                 relayByte[0] &= (byte)clearMask4;
                              }
                           }
                           else {
                              if ( temp < parameters.HT4 - highBand4 ) {
                                 relayByte[0] |= (byte)setMask4;
                              }
                              if ( temp < parameters.LT4 - lowBand4 ) {
                                 relayByte[0] &= (byte)clearMask4;
                              }
                           }
                           break;
                      case 4:
                           clearMask4 = 127;
                           setMask4 = 128;
                           if ( ( temp >= lastTemp ) && ( temp > parameters.HT4 + highBand4 ) ) {
                              relayByte[0] |= (byte)setMask4;
                           }
                           if ( ( temp < lastTemp ) && ( temp < parameters.LT4 - lowBand4 ) ) {
                              relayByte[0] &= (byte)clearMask4;
                           }
                           break;
                  }
                  // A waiting pendingByte replaces the whole byte after the rules have run,
                  // including the clock and data bits. It is sent at once and applied only once, because
                  // writePending is cleared.
                  if ( writePending ) {
                     relayByte[0] = pendingByte;
                     JalteLinView.ftDevice.write( relayByte[0] );
                     writePending = false;
                  }
                  // relayStates and the icons follow relayByte after both the rules and any
                  // pending byte have been applied.
                  relayStates = updateIcons( relayByte[0] );
                  JalteLinView.celsiusLabel.setText( String.valueOf( newTemp ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.fahrenheitLabel.setText( String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( newTemp ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  // displayTemp is the average in the chosen units, rounded to one place. With other
                  // tempunits values it keeps its last value.
                  if (JalteLinView.settings.tempunits == 1) {
                  displayTemp = roundTo( newTemp, 1 );
                  }
                  if (JalteLinView.settings.tempunits == 2) {
                  displayTemp = roundTo( SysFunc.celsiusToFahrenheit( newTemp ), 1 );    
                  }
                  
                  
                  // In the shown code, Display.recording goes true only on a valid pass. It goes
                  // false on an invalid pass or when monitoring is stopped by an error.
                  Display.recording = true;
                  JalteLinView.sensorStatusLabel.setText(  StringLookup.INSTANCE.getString( 775 ) );
                  JalteLinView.progressBar.setValue( 100 );
               }
               else {
                  // On an invalid pass, newTemp keeps the unaveraged raw value, while history,
                  // sampleCount, min/max and the relay bits stay unchanged.
                  JalteLinView.sensorStatusLabel.setText( StringLookup.INSTANCE.getString( 793 ) );
                  JalteLinView.progressBar.setValue( 100 );
                  Display.recording = false;
               }
               // The wait after a pass is ten 100 ms sleeps, about one second, with a check for a
               // pending byte before each. A requested byte therefore goes out within about 100 ms
               // although readings come once a second. If connected turns false, the remaining
               // steps pass without sleeping.
               for ( step = 0; step < 10; step++ ) {
                  if ( JalteLinView.connected ) {
                     try {
                        if ( writePending ) {
                           relayByte[0] = pendingByte;
                           // The icons are updated here at once because no rule pass follows this
                           // write.
                           JalteLinView.ftDevice.write( relayByte[0] );
                           relayStates = updateIcons( relayByte[0] );
                           writePending = false;
                        }
                        Thread.sleep( 100 );
                     } catch ( InterruptedException ex ) {}
                  }
               }
               try {
                  Thread.sleep( 10 );
               } catch ( InterruptedException ex ) {}
            } catch ( IOException ioe ) {
               // An IOException in the pass closes the device and reopens it at 921600 baud. If
               // that works, connected stays set and the next pass starts again from the start
               // condition; a failed reopen resets the view to the disconnected state and shows
               // lookup 815.
               try {
                  JalteLinView.ftDevice.close();
               } catch ( FTD2XXException fe ) {}
               try {
                  JalteLinView.ftDevice.open();
                  JalteLinView.ftDevice.setBaudRate( 921600 );
               } catch ( FTD2XXException fe ) {
                  reading = false;
                  JalteLinView.connected = false;
                  JalteLinView.connectButton.setEnabled( true );    
                  JalteLinView.refreshDevicesButton.setEnabled( true );
                  JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 815 ) );
                  JalteLinView.exportButton.setEnabled( true );
                  JalteLinView.deviceCombo.setEnabled( true );     
                  Display.recording = false;
               }
            } catch ( NullPointerException ne ) {
               // A NullPointerException anywhere in the pass resets the view to disconnected and
               // shows lookup 844, without touching the device.
               reading = false;
               JalteLinView.connected = false;
               JalteLinView.connectButton.setEnabled( true );
               JalteLinView.refreshDevicesButton.setEnabled( true );
               JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 844 ) );
               JalteLinView.exportButton.setEnabled( true );
               JalteLinView.deviceCombo.setEnabled( true );
               Display.recording = false;
            }
            // reading is cleared after every pass, including both error paths.
            reading = false;
         }
         // This 50 ms sleep runs after every pass as well as while idle.
         try {
            Thread.sleep( 50 );
         } catch ( InterruptedException ex ) {}
      }
   }
}
