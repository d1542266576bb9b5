create table if not exists taj_szemelyek (taj_szam varchar2(9) primary key, nev varchar2(100), soron_kivuli varchar2(4), tanuvedett char(1));
create table if not exists taj_jogviszonyok (taj_szam varchar2(9), jogosult varchar2(10), jogosult_nev varchar2(50), dontes_oka_nev varchar2(100),
   kezdet_datum date, vege_datum date);
create table if not exists taj_szemely_jogok (taj_szam varchar2(9) primary key, jogosult varchar2(10), jogosult_nev varchar2(50),
   frissites_ido timestamp, frissites_oka_nev varchar2(100), valtozas_datum date, dontes_oka_nev varchar2(100));
create table if not exists taj_automata_vizsgalat (allapot varchar2(50), kov_vizsgalat_ido timestamp);
create table if not exists taj_tanuved_megkeresesek (taj_szam varchar2(9), megkereses_ido timestamp);
create table if not exists taj_bsj_eujar_eloirt_tajok (id number primary key, taj_szam varchar2(9), jarfiz_eloiras_ido timestamp,
   jarfiz_eloiras_datuma date, eloiras_oka varchar2(2), feldolgozas_allapota varchar2(20), megszunes_oka varchar2(1),
   uj_jgv_kezdet_datum date, szun_lezaras_datum date, taj_ervt_datum date, megsz_feldolgozas_allapota varchar2(20));
