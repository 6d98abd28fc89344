package jaltelin;

import com.ftdi.BitModes;
import com.ftdi.FTD2XXException;

import java.io.IOException;
import java.net.URL;

import javax.swing.ImageIcon;

public class TCN75 implements Runnable {
   static byte BM;
   /**
    * This byte carries the relay bits and the clock and data bits together. Every write during a
    * read sends all of it, so the relays keep their state while the sensor lines toggle.
    */
   static public byte[] relayByte = new byte[1];
   
   /**
    * The order follows updateIcons: index 0 is bit 128 and index 3 is bit 2.
    */
   static public int[] relayStates = new int[4];
   
   static public float FT = 0.0F;
   
   // SB: current bit-bang direction mask, pendingByte: relay byte requested from outside
   static byte SB, pendingByte;
   
   int TD = 10;
   float NT;
   float OT;
   // number of samples in the averaging history
   static public int sampleCount = 0;
   static public float MX = -40.0F, MI = 100.0F;
   static public volatile boolean RG = false, writePending = false;
   static public boolean validReading = false;
   
   /**
    * BMLo and BMHi differ only in 0x10, the data bit. BMHi 0xFA drives the data pin, while BMLo
    * 0xEA leaves it as an input for reads. The clock bit 0x40 and the relay bits 0x02, 0x08, 0x20
    * and 0x80 are outputs under both masks, so a direction change never releases a relay pin.
    */
   static int BMLo = 0xEA;
   static int BMHi = 0xFA;
   /**
    * Each Off value is its On bit inverted within a byte: 239 = 0xFF - 16 and 191 = 0xFF - 64.
    * Cast to byte and ANDed, each clears only that one bit.
    */
   static int OnDataBit = 16;
   static int OffDataBit = 239;
   static int OnClockBit = 64;
   static int OffClockBit = 191;
   static float[] hist = new float[256];
   /**
    * Rounds to r decimal places: roundTo(21.347, 1) = round(213.47) / 10 = 21.3. A negative r
    * throws IllegalArgumentException.
    */
   public static final float roundTo( final double dd, final int r )
   {
      if ( r < 0 )
         throw new IllegalArgumentException();
      long f = (long)Math.pow( 10, r );
      return( (float)Math.round( dd * f ) / f );
   }

   /**
    * An interrupt only ends the sleep early. The exception is swallowed, and the interrupt flag
    * stays cleared.
    */
   public static final void pause( int td ) {
      try {
         Thread.sleep( td );
      } catch ( InterruptedException ex ) {} 
   }
   
   /**
    * bmm 0 selects BMLo, making data an input; any other value selects BMHi. With c true, the pins
    * are read first and the same byte is written back after the mode change, so outputs keep their
    * levels.
    */
   public static final void ABB( int bmm, int rb, boolean c ) throws FTD2XXException {
      byte[] bb = new byte[1];
      if ( c ) {
         // Purging first drops buffered bytes, so the single read reflects the pins as they are
         // now.
         JalteLinView.ftDevice.purgeBuffer( true, true );
         JalteLinView.ftDevice.purgeBuffer( true, true );
         JalteLinView.ftDevice.read( bb, 0, 1 );
      }
      if ( bmm == 0 ) {
         SB = (byte)BMLo;
      }
      else {
         SB = (byte)BMHi;
      }
      JalteLinView.ftDevice.setBitMode( SB, BitModes.BITMODE_ASYNC_BITBANG );
      if ( c ) {
         JalteLinView.ftDevice.write( bb, 0, 1 );
      }
   }
   
   /**
    * Returns 1 when the data pin is high and 0 when low. SB is reapplied first, so the current
    * direction is kept.
    */
   public static final int RB() throws FTD2XXException {
      byte[] bb = new byte[1];
      JalteLinView.ftDevice.setBitMode( SB, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( bb, 0, 1 );
      if ( ( bb[0] & OnDataBit ) == 0 ) {
         return( 0 );
      }
      return( 1 );
   }
   
   
   /**
    * This is a read-modify-write of the pin byte: only the clock bit changes, and the other pins
    * keep the levels read back. relayByte is not updated.
    */
   public static final void SetClock( int tf ) throws FTD2XXException {
      byte[] bb = new byte[1];
      JalteLinView.ftDevice.setBitMode( SB, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( bb, 0, 1 );
      if ( tf == 0 ) {
         bb[0] &= OffClockBit;
      }
      else {
         bb[0] |= OnClockBit;
      }
      JalteLinView.ftDevice.write( bb, 0, 1 );
   }
   
   /**
    * Works like SetClock, for the data bit.
    */
   public static final void SetData( int tf ) throws FTD2XXException {
      byte[] bb = new byte[1];
      JalteLinView.ftDevice.setBitMode( SB, BitModes.BITMODE_ASYNC_BITBANG );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.purgeBuffer( true, true );
      JalteLinView.ftDevice.read( bb, 0, 1 );
      if ( tf == 0 ) {
         bb[0] &= OffDataBit;
      }
      else {
         bb[0] |= OnDataBit;
      }
      JalteLinView.ftDevice.write( bb, 0, 1 );
   }
   
   /**
    * Bit 128 maps to index 0 and relayIcon1, 32 to 1, 8 to 2 and 2 to 3. This runs opposite to the
    * mode order, so mode1's bit 2 shows on relayIcon4. Lookup 878 is used for a clear bit and 907
    * for a set one.
    */
   public static final int[] updateIcons(int cc)
   {
    int[] relaycc = new int[4];
    if ((cc & 128) == 0)
    {
     relaycc[0] = 0;
     java.net.URL f;
     f = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878));
     ImageIcon fD = new ImageIcon(f);
     JalteLinView.stateLabel1.setIcon(fD);
    }
    else
    {
     relaycc[0] = 1;
     java.net.URL D;
     D = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907));
       ImageIcon DD = new ImageIcon(D);
     JalteLinView.stateLabel1.setIcon(DD);
    }

    if ((cc & 32) == 0)
    {
     relaycc[1] = 0;
     java.net.URL fg;
     fg = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878));
     ImageIcon fgD = new ImageIcon(fg);
     JalteLinView.stateLabel2.setIcon(fgD);
    }
    else
    {
     relaycc[1] = 1;
     java.net.URL gD;
     gD = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907));
       ImageIcon DD = new ImageIcon(gD);
     JalteLinView.stateLabel2.setIcon(DD);
    }
    
    if ((cc & 8) == 0)
    {
     relaycc[2] = 0;
     java.net.URL fgh;
     fgh = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878));
     ImageIcon fD = new ImageIcon(fgh);
     JalteLinView.stateLabel3.setIcon(fD);
    }
    else
    {
     relaycc[2] = 1;
     java.net.URL ghD;
     ghD = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907));
       ImageIcon DD = new ImageIcon(ghD);
     JalteLinView.stateLabel3.setIcon(DD);
    }
    
    if ((cc & 2) == 0)
    {
     relaycc[3] = 0;
     java.net.URL fghj;
     fghj = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(878));
     ImageIcon fD = new ImageIcon(fghj);
     JalteLinView.stateLabel4.setIcon(fD);
    }
    else
    {
     relaycc[3] = 1;
     java.net.URL hjD;
     hjD = JalteLinApp.class.getResource(StringLookup.INSTANCE.getString(907));
       ImageIcon DD = new ImageIcon(hjD);
     JalteLinView.stateLabel4.setIcon(DD);
    }
    return relaycc;
    }
   
   /**
    * This loop never ends. While monitoring is set, each pass sends the command bytes, reads two
    * bytes over the bit-banged lines, updates the average, min/max and relays, then waits about
    * one second. Otherwise it checks again every 50 ms. RG is true for the duration of a pass.
    */
   public final void run() {
      int ii;
      int i, i2, p;
      int bi;
      float t1, TT;
      int bval, ad;
      sampleCount = 1;
      while ( true ) {
         if ( JalteLinView.connected ) {
            RG = true;
            Parameters SC = JalteLinView.settings;
            TT = 0.0F;
            ad = 1;
            long t = 0;
            try {
               t = System.currentTimeMillis();
               JalteLinView.progressBar.setValue( 5 );
               JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 669 ) );
               // Data must be an output while the start condition and command bytes are sent.
               SB = (byte)BMHi;
               JalteLinView.ftDevice.setBitMode( SB, BitModes.BITMODE_ASYNC_BITBANG );
               JalteLinView.ftDevice.purgeBuffer( true, true );
               // start condition: data falls while clock is high
               relayByte[0] |= (byte)OnDataBit; 
               JalteLinView.ftDevice.write( relayByte );  
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(10);
               relayByte[0] &= (byte)OffDataBit;
               JalteLinView.ftDevice.write( relayByte );  
               relayByte[0] &= (byte)OffClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause( TD );
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(685));
               JalteLinView.progressBar.setValue( 25 );
               // shift out the byte, most significant bit first
               i2 = 0x9E;
               // i2 is an int, so the shift pushes sent bits above bit 7. Only bit 128 is tested,
               // so those higher bits never matter.
               for ( i = 0; i <= 7; i++ ) {
                  // Data changes only while the clock is low and is held through the rising edge.
                  relayByte[0] &= (byte)OffClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  if ( ( i2 & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit; 
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause( TD );
                  relayByte[0] |= (byte)OnClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  i2 <<= 1;
               }
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(702));
               JalteLinView.progressBar.setValue( 50 );
               // One more clock pulse follows the eight bits; the data line is not read during it.
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(TD);
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(TD);
               // The pointer byte 0x00 selects the temperature register for the read that follows.
               i2 = 0x00;
               for ( i = 0; i <= 7; i++ ) {
                  relayByte[0] &= (byte)OffClockBit;
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  if ( ( i2 & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit;
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause(TD);
                  relayByte[0] |= (byte)OnClockBit;
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  i2 <<= 1;
               }          
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(720));
               JalteLinView.progressBar.setValue( 75 );
               // An extra clock pulse after the second byte, then the clock is held low before the
               // repeated start.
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
               pause(TD);
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(20);
               // 0x9F differs from 0x9E only in the lowest bit, which is the last one shifted out.
               i2 = 0x9F;
               for ( i = 0; i <= 7; i++ ) {
                  relayByte[0] &= (byte)OffClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  if ( ( i2 & 128 ) == 0 ) {
                     relayByte[0] &= (byte)OffDataBit;  
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  else {
                     relayByte[0] |= (byte)OnDataBit; 
                     JalteLinView.ftDevice.write(relayByte,0,1);
                  }
                  pause(TD);
                  relayByte[0] |= (byte)OnClockBit; 
                  JalteLinView.ftDevice.write(relayByte,0,1);
                  pause(TD);
                  i2 <<= 1;
               }           
               JalteLinView.statusLabel.setText(StringLookup.INSTANCE.getString(739));
               JalteLinView.progressBar.setValue( 90 );
               // The clock goes low before data turns into an input, so releasing the data line
               // happens with the clock low.
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               // switch the data line to input
               SB = (byte)BMLo;
               JalteLinView.ftDevice.setBitMode( (byte)BMLo, BitModes.BITMODE_ASYNC_BITBANG );
               // One clock pulse with data released, then 50 ms with the clock low before the
               // first bit is read.
               relayByte[0] |= (byte)OnClockBit;
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(TD);
               relayByte[0] &= (byte)OffClockBit; 
               JalteLinView.ftDevice.write(relayByte,0,1);
               pause(50);
               i2 = 0;
               ii = 0;
               // first bit is the sign, the rest are the integer part
               for ( bi = 0; bi <= 7; bi++ ) {
                  // This loop samples the pin while the clock is low, before the rising edge. The
                  // second-byte loop samples after the rising edge.
                  SetClock( 0 );
                  pause(TD);
                  bval = RB();
                  SetClock( 1 );
                  pause(TD);
                  if ( bi == 0 ) {
                     if ( bval == 0 ) {
                        ad = 1;
                     }
                     else {
                        ad = -1;
                     }
                  }
                  else {
                     // Bits 1 to 7 of the first byte are weighted 2^(8-bi), from 128 down to 2.
                     // That leaves weight 1 for the first bit of the second byte, and bit 0 only
                     // sets the sign in ad. For example, bits 0,0,0,1,0,1,1,0 give TT = 32+8+4 =
                     // 44.
                     t1 = (int)( TT + (int)bval * Math.pow( 2, 8 - bi ) );
                     TT = t1;
                  }
               }
               // Between the two bytes, data is made an output, held low for one clock pulse, then
               // released again before the second byte.
               SetClock( 0 );
               ABB( 1, (int)relayByte[0], false );
               SetData( 0 );
               pause(20);
               SetClock( 1 ); 
               pause(20);
               SetClock( 0 );
               pause(10);
               ABB( 0, relayByte[0], false );
               for ( bi = 0; bi <= 7; bi++ ) {
                  SetClock( 0 );
                  pause(TD);
                  SetClock( 1 );
                  pause(TD);
                  bval = RB();
                  // The first bit of the second byte adds weight 1. With 44 from the first byte, a
                  // 1 here gives 45, which the halving below turns into 22.5.
                  if ( ( bi == 0 ) && ( bval == 1 ) ) {
                     t1 = (int)( TT + 1.0D );
                     TT = t1;
                  }
                  // A 1 in the last bit of the second byte marks the pass invalid. Averaging,
                  // min/max, the relay rules and the override below are then skipped for this
                  // pass.
                  if ( bi == 7 ) {
                     if ( bval == 1 ) {
                        validReading = false;
                     }
                     else {
                        validReading = true;
                     }
                  }
               }
               // With the sign set, the sign counts as -256 before halving. TT = 250 gives (250 -
               // 256) / 2 = -3.0, and TT = 255 gives -0.5.
               if ( ad == -1 ) {
                  TT = (float)( ( TT - 256.0D ) / 2.0D );
               }
               else {
                  TT /= 2.0F;
               }
               // OT keeps the NT of the previous pass. That is the average when that pass was
               // valid, the raw reading when it was not, and 0 on the first pass.
               OT = NT;
               NT = TT;
               float dt, thtemp, tlow, th, tc, tt;
               float thigh;
               if ( validReading ) {
                  th = 0.0F;
                  dt = 0.0F;
                  thtemp = 0.0F;
                  tlow = 0.0F;
                  tc = 0.0F;                  
                  JalteLinView.currentCelsiusField.setText( String.valueOf( NT ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.currentFahrenheitField.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( NT ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );  
                  tt = Float.valueOf( StringLookup.INSTANCE.getString( 771 ) );
                  // Shifting the history up by one writes hist[sampleCount]. sampleCount can reach
                  // BufferSize, so BufferSize must stay at 255 or less for the 256-slot array.
                  for ( i = sampleCount - 1; i >= 0; i-- ) {
                	  hist[i+1] = hist[i];
                  }
                  NT = (float)roundTo( NT, 1 );
                  hist[0] = NT;
                  // This sums the newest sampleCount samples onto the start value parsed above.
                  // run sets sampleCount to 1, so the division below never sees zero.
                  for ( i = 0; i < sampleCount; i++ ) {
                         tt += hist[i];
                  }
                  NT = tt / sampleCount;
                  NT = (float)roundTo( NT, 1 );
                  // The window grows by one per valid pass until it reaches BufferSize, so early
                  // averages cover fewer samples.
                  if ( sampleCount < JalteLinView.settings.BufferSize ) {
                         sampleCount += 1;
                  }
                  // MI starts at 100 and MX at -40, so the first valid average replaces both
                  // unless it lies outside that range.
                  if ( MI > NT ) {
                         MI = NT;
                  }
                  if ( MX < NT ) {
                         MX = NT;
                  }
                  JalteLinView.minimumCelsiusField.setText( String.valueOf( MI ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.maximumCelsiusField.setText( String.valueOf( MX ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.minimumFahrenheitField.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( MI ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  JalteLinView.maximumFahrenheitField.setText( 
                        String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( MX ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  th = 0.0F;
                  dt = 0.0F;
                  // th is this pass's average and dt the previous one, both in the chosen units. A
                  // tempunits value other than 1 or 2 leaves both at 0, so th >= dt holds and
                  // every limit is compared against 0.
                  if ( SC.tempunits == 1 ) {
                     th = NT;
                     dt = OT;
                  }
                  if ( SC.tempunits == 2 ) {
                     th = (float)roundTo( SysFunc.celsiusToFahrenheit( NT ), 2 );
                     dt = (float)roundTo( SysFunc.celsiusToFahrenheit( OT ), 2 );
                  }
                  // Band settings are kept doubled and halved here. For example, LH1 = 3 gives a
                  // band of 1.5 either side of LT1.
                  tlow = SC.LH1 / 2.0F;
                  thigh = SC.HH1 / 2.0F;
                  thtemp = SC.LH2 / 2.0F;
                  tc = SC.HH2 / 2.0F;
                  float chtemp;
                  float ch1;
                  float hyst4Low, hyst4High;
                  float clt1, cht1;
                  float clt2, cht2;
                  float clt3, cht3;
                  float clt4, cht4;
                  ch1 = SC.LH3 / 2.0F;
                  chtemp = SC.HH3 / 2.0F;
                  hyst4Low = SC.LH4 / 2.0F;
                  hyst4High = SC.HH4 / 2.0F;       
                  // mode1 drives bit 2; each clear mask is 255 minus the set bit. th >= dt means
                  // the value did not fall since the last pass. So in mode 1 the bit goes on when
                  // rising past LT1 plus its band, and off when falling below LT1 minus it. Mode
                  // values outside 1 to 4 leave the bit untouched.
                  switch ( SC.mode1 ) {
                      case 1:
                           clt1 = 253;
                           cht1 = 2;
                           if ( ( th >= dt ) && ( th > SC.LT1 + tlow ) ) {
                                 relayByte[0] |= (byte)cht1;
                           }
                           if ( ( th < dt ) && ( th < SC.LT1 - tlow ) ) {
                                 relayByte[0] &= (byte)clt1;
                           }
                           break;
                      // This is the inverse of case 1 around HT1: off when rising past HT1 plus
                      // band, on when falling below HT1 minus band.
                      case 2:
                           clt1 = 253;
                           cht1 = 2;
                           if ( ( th >= dt ) && ( th > SC.HT1 + thigh ) ) {
                                 relayByte[0] &= (byte)clt1;
                           }
                           if ( ( th < dt ) && ( th < SC.HT1 - thigh ) ) {
                                 relayByte[0] |= (byte)cht1;
                           }
                           break;
                      // This is a window. When rising, the bit goes on past LT1 and off past HT1;
                      // when falling, on below HT1 and off below LT1. The clear runs after the
                      // set, so a value above both limits ends with the bit off.
                      case 3:
                           clt1 = 253;
                           cht1 = 2;
                           if ( th >= dt ) {
                              if ( th > SC.LT1 + tlow ) {
                                 relayByte[0] |= (byte)cht1;
                              }
                              if ( th > SC.HT1 + thigh ) {
                                 relayByte[0] &= (byte)clt1;
                              }
                           }
                           else {
                              if ( th < SC.HT1 - thigh ) {
                                 relayByte[0] |= (byte)cht1;
                              }
                              if ( th < SC.LT1 - tlow ) {
                                 relayByte[0] &= (byte)clt1;
                              }
                           }
                           break;
                      // The bit goes on only when rising above HT1 plus band, and off only when
                      // falling below LT1 minus band. Between the two limits it keeps its state.
                      case 4:
                           clt1 = 253;
                           cht1 = 2;
                           if ( ( th >= dt ) && ( th > SC.HT1 + thigh ) ) {
                              relayByte[0] |= (byte)cht1;
                           }
                           if ( ( th < dt ) && ( th < SC.LT1 - tlow ) ) {
                              relayByte[0] &= (byte)clt1;
                           }
                           break;
                  }
                  // The same four rules apply on bit 8, using LT2/HT2 with bands thtemp/tc.
                  switch ( SC.mode2 ) {
                      case 1:
                           clt2 = 247;
                           cht2 = 8;
                           if ( ( th >= dt ) && ( th > SC.LT2 + thtemp ) ) {
                              relayByte[0] |= (byte)cht2;
                           }
                           if ( ( th < dt ) && ( th < SC.LT2 - thtemp ) ) {
                              relayByte[0] &= (byte)clt2;
                           }
                           break;
                      case 2:
                           clt2 = 247;
                           cht2 = 8;
                           if ( ( th >= dt ) && ( th > SC.HT2 + tc ) ) {
                              relayByte[0] &= (byte)clt2;
                           }
                           if ( ( th < dt ) && ( th < SC.HT2 - tc ) ) {
                              relayByte[0] |= (byte)cht2;
                           }
                           break;
                      case 3:
                           clt2 = 247;
                           cht2 = 8;
                           if ( th >= dt ) {
                              if ( th > SC.LT2 + thtemp ) {
                                 relayByte[0] |= (byte)cht2;
                              }
                              if ( th > SC.HT2 + tc ) {
                                 relayByte[0] &= (byte)clt2;
                              }
                           }
                           else {
                              if ( th < SC.HT2 - tc ) {
                                 relayByte[0] |= (byte)cht2;
                              }
                              if ( th < SC.LT2 - thtemp ) {
                                 relayByte[0] &= (byte)clt2;
                              }
                           }
                           break;
                      case 4:
                           clt2 = 247;
                           cht2 = 8;
                           if ( ( th >= dt ) && ( th > SC.HT2 + tc ) ) {
                              relayByte[0] |= (byte)cht2;
                           }
                           if ( ( th < dt ) && ( th < SC.LT2 - thtemp ) ) {
                              relayByte[0] &= (byte)clt2;
                           }
                           break;
                  }
                  // The same four rules apply on bit 32, using LT3/HT3 with bands ch1/chtemp.
                  switch ( SC.mode3 ) {
                      case 1:
                           clt3 = 223;
                           cht3 = 32;
                           if ( ( th >= dt ) && ( th > SC.LT3 + ch1 ) ) {
                              relayByte[0] |= (byte)cht3;    
                           }
                           if ( ( th < dt ) && ( th < SC.LT3 - ch1 ) ) {
                              relayByte[0] &= (byte)clt3;
                           }
                           break;
                      case 2:
                           clt3 = 223;
                           cht3 = 32;
                           if ( ( th >= dt ) && ( th > SC.HT3 + chtemp ) ) {
                              relayByte[0] &= (byte)clt3;  
                           }
                           if ( ( th < dt ) && ( th < SC.HT3 - chtemp ) ) {
                              relayByte[0] |= (byte)cht3;
                           }
                           break;
                      case 3:
                           clt3 = 223;
                           cht3 = 32;
                           if ( th >= dt ) {
                              if ( th > SC.LT3 + ch1 ) {
                                 relayByte[0] |= (byte)cht3;
                              }
                              if ( th > SC.HT3 + chtemp ) {
                                 relayByte[0] &= (byte)clt3; 
                              }
                           }
                           else {
                              if ( th < SC.HT3 - chtemp ) {
                                 relayByte[0] |= (byte)cht3;
                              }
                              if ( th < SC.LT3 - ch1 ) {
                                 relayByte[0] &= (byte)clt3;
                              }
                           }
                           break;
                      case 4:
                           clt3 = 223;
                           cht3 = 32;
                           if ( ( th >= dt ) && ( th > SC.HT3 + chtemp ) ) {
                              relayByte[0] |= (byte)cht3;
                           }
                           if ( ( th < dt ) && ( th < SC.LT3 - ch1 ) ) {
                              relayByte[0] &= (byte)clt3;
                           }
                           break;
                  }
                  // The same four rules apply on bit 128, using LT4/HT4 with bands
                  // hyst4Low/hyst4High.
                  switch ( SC.mode4 ) {
                      case 1:
                           clt4 = 127;
                           cht4 = 128;
                           if ( ( th >= dt ) && ( th > SC.LT4 + hyst4Low ) ) {
                              relayByte[0] |= (byte)cht4;
                           }
                           if ( ( th < dt ) && ( th < SC.LT4 - hyst4Low ) ) {
                              relayByte[0] &= (byte)clt4;
                           }
                           break;
                      case 2:
                           clt4 = 127;
                           cht4 = 128;
                           if ( ( th >= dt ) && ( th > SC.HT4 + hyst4High ) ) {
                              relayByte[0] &= (byte)clt4;
                           }
                           if ( ( th < dt ) && ( th < SC.HT4 - hyst4High ) ) {
                              relayByte[0] |= (byte)cht4;
                           }
                           break;
                      case 3:
                           clt4 = 127;
                           cht4 = 128;
                           if ( th >= dt ) {
                              if ( th > SC.LT4 + hyst4Low ) {
                                 relayByte[0] |= (byte)cht4;
                              }
                              if ( th > SC.HT4 + hyst4High ) {
                                 relayByte[0] &= (byte)clt4;
                              }
                           }
                           else {
                              if ( th < SC.HT4 - hyst4High ) {
                                 relayByte[0] |= (byte)cht4;
                              }
                              if ( th < SC.LT4 - hyst4Low ) {
                                 relayByte[0] &= (byte)clt4;
                              }
                           }
                           break;
                      case 4:
                           clt4 = 127;
                           cht4 = 128;
                           if ( ( th >= dt ) && ( th > SC.HT4 + hyst4High ) ) {
                              relayByte[0] |= (byte)cht4;
                           }
                           if ( ( th < dt ) && ( th < SC.LT4 - hyst4Low ) ) {
                              relayByte[0] &= (byte)clt4;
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
                  relayStates = updateIcons( relayByte[0] );
                  JalteLinView.averageCelsiusField.setText( String.valueOf( NT ) +
                        StringLookup.INSTANCE.getString( 763 ) );
                  JalteLinView.averageFahrenheitField.setText( String.valueOf( roundTo( SysFunc.celsiusToFahrenheit( NT ), 1 ) ) + 
                        StringLookup.INSTANCE.getString( 767 ) );
                  // FT is the average in the chosen units, rounded to one place. With other
                  // tempunits values it keeps its last value.
                  if (JalteLinView.settings.tempunits == 1) {
                  FT = (float)roundTo( NT, 1 );
                  }
                  if (JalteLinView.settings.tempunits == 2) {
                  FT = (float)roundTo( SysFunc.celsiusToFahrenheit( NT ), 1 );    
                  }
                  
                  
                  Display.recording = true;
                  JalteLinView.infoLabel1.setText(  StringLookup.INSTANCE.getString( 775 ) );
                  JalteLinView.progressBar.setValue( 100 );
               }
               else {
                  JalteLinView.infoLabel1.setText( StringLookup.INSTANCE.getString( 793 ) );
                  JalteLinView.progressBar.setValue( 100 );
                  Display.recording = false;
               }
               // This waits about one second in 100 ms steps and applies a pending override at
               // each step. If monitoring is turned off, the steps pass without sleeping.
               for ( p = 0; p < 10; p++ ) {
                  if ( JalteLinView.connected ) {
                     try {
                        if ( writePending ) {
                           relayByte[0] = pendingByte;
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
               try {
                  // Any IOException ends only this pass. The device is reopened at 921600 baud and
                  // the next loop tries again. Monitoring stops and the buttons come back only if
                  // reopening fails.
                  JalteLinView.ftDevice.close();
               } catch ( FTD2XXException fe ) {}
               try {
                  JalteLinView.ftDevice.open();
                  JalteLinView.ftDevice.setBaudRate( (long)921600 );
               } catch ( FTD2XXException fe ) {
                  RG = false;
                  JalteLinView.connected = false;
                  JalteLinView.connectButton.setEnabled( true );    
                  JalteLinView.refreshDevicesButton.setEnabled( true );
                  JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 815 ) );
                  JalteLinView.exportButton.setEnabled( true );
                  JalteLinView.deviceCombo.setEnabled( true );     
                  Display.recording = false;
               }
            } catch ( NullPointerException ne ) {
               // A NullPointerException stops monitoring the same way, with its own status text.
               RG = false;
               JalteLinView.connected = false;
               JalteLinView.connectButton.setEnabled( true );
               JalteLinView.refreshDevicesButton.setEnabled( true );
               JalteLinView.statusLabel.setText( StringLookup.INSTANCE.getString( 844 ) );
               JalteLinView.exportButton.setEnabled( true );
               JalteLinView.deviceCombo.setEnabled( true );
               Display.recording = false;
            }
            RG = false;
         }
         try {
            Thread.sleep( 50 );
         } catch ( InterruptedException ex ) {}
      }
   }
}
